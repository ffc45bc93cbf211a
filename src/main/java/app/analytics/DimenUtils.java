package app.analytics;

import android.content.Context;

public final class DimenUtils {
    private DimenUtils() {
    }

    /**
     * Converts density-independent pixels to whole pixels, rounded to the nearest.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds non-negative values: 10dp at density 2.625 is 26.25,
        // which gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
