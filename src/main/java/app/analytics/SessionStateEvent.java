package app.analytics;

import com.flurry.sdk.bc_2;

/**
 * A change of session state, with the session's id and its elapsed-time bounds (an end before the
 * start means the session has not ended).
 */
public final class SessionStateEvent {
    public final bc_2 state;
    public final long sessionId;
    public final long elapsedStart;
    public final long elapsedEnd;

    /**
     * Whether the session has ended is read by comparing elapsedEnd with elapsedStart.
     */
    public SessionStateEvent(bc_2 state, long sessionId, long elapsedStart, long elapsedEnd) {
        this.state = state;
        this.sessionId = sessionId;
        this.elapsedStart = elapsedStart;
        this.elapsedEnd = elapsedEnd;
    }
}
