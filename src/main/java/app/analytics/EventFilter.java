package app.analytics;

/**
 * The event filter component; ComponentRegistry only builds it.
 */
public final class EventFilter {
}
