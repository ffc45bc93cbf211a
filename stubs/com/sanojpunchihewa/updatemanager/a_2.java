// Stand-in for the InAppUpdater wrapper's update-info callback.
package com.sanojpunchihewa.updatemanager;

import com.google.android.play.core.tasks.OnSuccessListener;

// Hands the info on to the app's listener, whose interface declares no callbacks.
public final class a_2 implements OnSuccessListener<com.google.android.play.core.appupdate.a_2> {
    public final UpdateManager.b_2 listener;

    public a_2(UpdateManager.b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(com.google.android.play.core.appupdate.a_2 info) {
    }
}
