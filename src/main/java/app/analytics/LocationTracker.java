package app.analytics;

/**
 * The location tracker component; ComponentRegistry only builds it.
 */
public final class LocationTracker {
}
