package app.analytics;

import com.flurry.sdk.v0_2;

/**
 * Publishes the session state changes it is given.
 */
public final class SessionStateProvider extends v0_2<SessionStateEvent> {
    /**
     * Holds no state of its own. All publishing comes from the superclass.
     */
    public SessionStateProvider() {
        super("SessionStateProvider");
    }
}
