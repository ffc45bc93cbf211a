// Stand-in for the InAppUpdater wrapper's UpdateManager.
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;

import com.google.android.play.core.appupdate.a_2;
import com.google.android.play.core.appupdate.e_2;
import com.google.android.play.core.tasks.Task;

// x the instance, t the update mode (0 flexible), u Play Core's update manager, v its update-info
// task; g installs a downloaded update.
public final class UpdateManager {
    public static UpdateManager x;
    public final Activity activity;
    public int t;
    public final e_2 u;
    public final Task<a_2> v;

    public UpdateManager(Activity activity) {
        this.activity = activity;
        this.u = new e_2(activity);
        this.v = u.getAppUpdateInfo();
    }

    public static void g(UpdateManager manager) {
        manager.u.completeUpdate();
    }

    /** Listener for the update info the app asks for (it declares no callbacks). */
    public interface b_2 {
    }
}
