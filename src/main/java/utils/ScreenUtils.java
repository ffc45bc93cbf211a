/*
 * Reads the screen width and height in pixels from the app context's display metrics, anew on each
 * call.
 */
package utils;

import common.AppContext;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return AppContext.get().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.get().getResources().getDisplayMetrics().heightPixels;
    }
}
