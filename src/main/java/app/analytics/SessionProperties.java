package app.analytics;

/**
 * Whether a session has just started, with the latest session info (null before any).
 */
public final class SessionProperties {
    public final boolean sessionStarted;
    public final SessionInfo sessionInfo;

    /**
     * Both values are final, so a new state needs a new instance.
     */
    public SessionProperties(boolean sessionStarted, SessionInfo sessionInfo) {
        this.sessionStarted = sessionStarted;
        this.sessionInfo = sessionInfo;
    }
}
