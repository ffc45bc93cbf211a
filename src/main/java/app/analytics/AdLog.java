/*
 * Sends the ad code's messages to Android's log at four levels, all under one tag. Both log and
 * debug write at debug level.
 */
package app.analytics;

import android.util.Log;

/**
 * The ad code's log, under one tag.
 */
public final class AdLog {
    public static final String TAG = "AdLog";

    private AdLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
