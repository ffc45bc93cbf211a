package app.analytics;

/**
 * The crash logger component; ComponentRegistry only builds it.
 */
public final class CrashLogger {
}
