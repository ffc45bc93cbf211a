package util;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class AsyncTasks {
    private AsyncTasks() {
    }

    /**
     * Enables the app's component unless it is enabled already, without stopping the app.
     */
    public static void enableComponent(PackageManager packageManager, ComponentName componentName) {
        // The default state also counts as not enabled, so it is set explicitly once; later calls
        // skip the write.
        if (packageManager.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            // DONT_KILL_APP keeps the running process alive.
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Runs the task on the main thread, after what is already queued there.
     */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
