package app.analytics;

/**
 * The push registry component; ComponentRegistry only builds it.
 */
public final class PushRegistry {
}
