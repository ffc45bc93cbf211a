// Stand-in for Play Core's AppUpdateManager.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import broadcast.state.BroadcastObserver;
import store.QueryInfoStore;

import com.google.android.play.core.tasks.Task;

// The stand-in store offers no update; installStatus (0, unknown) is the install status it reports,
// which only a test sets (11: an update was downloaded), and installs counts completeUpdate calls.
public final class e_2 {
    public static int installStatus;
    public int installs;
    public final Context context;
    /** The install-state observer: hands each install status broadcast to its listeners. */
    public final BroadcastObserver<Integer> b;

    public e_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.b = new BroadcastObserver<Integer>(new QueryInfoStore(),
                new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"), this.context) {
            @Override
            public void onReceive(Context c, Intent intent) {
                notifyStateChanged(intent.getIntExtra("install.status", 0));
            }
        };
    }

    public Task<a_2> getAppUpdateInfo() {
        return new Task<>(new a_2(a_2.UPDATE_NOT_AVAILABLE, installStatus));
    }

    /** Starts the update flow for an offered update: the stand-in offers none, so none starts. */
    public boolean startUpdateFlowForResult(a_2 info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    /** Installs a downloaded update: the stand-in only counts the call. */
    public void completeUpdate() {
        installs++;
    }
}
