package flurrylog;

import android.util.Log;

/**
 * The analytics log: lines at or above the log level go to android.util.Log while logging is
 * enabled. Levels are android.util.Log's priorities.
 */
public final class FlurryLog {
    /** The performance mode the analytics start with. */
    public static int defaultMode = 1;
    public static boolean logEnabled = false;
    /**
     * With logging on, VERBOSE, DEBUG and INFO lines are still dropped.
     */
    public static int logLevel = Log.WARN;

    private FlurryLog() {
    }

    public static int getDefault() {
        return defaultMode;
    }

    public static void log(int level, String tag, String message) {
        // Both checks are needed: nothing prints while logEnabled keeps its default of false,
        // whatever the level.
        if (logEnabled && level >= logLevel) {
            Log.println(level, tag, message);
        }
    }
}
