package app.analytics;

import com.flurry.sdk.p_2;

/**
 * The app state that the app has moved to.
 */
public final class StateChangeEvent {
    public final p_2 state;

    /**
     * The state is final, so each change needs a new event.
     */
    public StateChangeEvent(p_2 state) {
        this.state = state;
    }
}
