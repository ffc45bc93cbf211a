/*
 * Writes debug lines under one fixed tag.
 */
package logging;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class LogHolder {
    private static final String TAG = "aitiming";

    private LogHolder() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null", so logging a null does not
        // fail.
        Log.d(TAG, String.valueOf(message));
    }
}
