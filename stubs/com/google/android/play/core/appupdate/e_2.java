// Stand-in for Play Core's AppUpdateManager.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.tasks.Task;

// The stand-in store offers no update, so nothing is downloaded or installed (install status 0,
// unknown).
public final class e_2 {
    public final Context context;

    public e_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<a_2> getAppUpdateInfo() {
        return new Task<>(new a_2(a_2.UPDATE_NOT_AVAILABLE, 0));
    }

    /** Installs a downloaded update: the stand-in never downloads one, so there is nothing to do. */
    public void completeUpdate() {
    }
}
