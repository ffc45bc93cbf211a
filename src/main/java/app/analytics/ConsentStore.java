package app.analytics;

/**
 * The consent store component; ComponentRegistry only builds it.
 */
public final class ConsentStore {
}
