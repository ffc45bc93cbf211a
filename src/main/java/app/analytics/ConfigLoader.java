package app.analytics;

/**
 * The config loader component; ComponentRegistry only builds it.
 */
public final class ConfigLoader {
}
