/*
 * Returns a fresh snapshot of system memory from ActivityManager; each call fills a new
 * MemoryInfo, so earlier results are not updated.
 */
package app.analytics;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoUtil {
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }
}
