// Stand-in for the InAppUpdater wrapper's UpdateManager.
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;

import com.google.android.play.core.appupdate.a_2;
import com.google.android.play.core.appupdate.e_2;
import com.google.android.play.core.tasks.Task;

import broadcast.state.StateUpdateListener;

// x the instance, t the update mode (0 flexible), u Play Core's update manager, v its update-info
// task, w its install-state listener; g installs a downloaded update.
public final class UpdateManager {
    public static UpdateManager x;
    public final Activity activity;
    public int t;
    public final e_2 u;
    public final Task<a_2> v;
    /** The install-state listener: a downloaded update (status 11) is installed. */
    public final StateUpdateListener<Integer> w = state -> {
        if (state == 11) g(this);
    };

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
