package app.analytics;

/**
 * The session tracker component; ComponentRegistry only builds it.
 */
public final class SessionTracker {
}
