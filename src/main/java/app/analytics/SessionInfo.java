package app.analytics;

/**
 * What is known about the current session.
 */
public final class SessionInfo {
}
