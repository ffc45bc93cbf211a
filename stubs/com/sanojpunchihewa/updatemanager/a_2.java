// Stand-in for the InAppUpdater wrapper's update-info callback.
package com.sanojpunchihewa.updatemanager;

import com.google.android.play.core.tasks.OnSuccessListener;

// The app's listener declares no callbacks, so there is nothing to hand it.
public final class a_2 implements OnSuccessListener<com.google.android.play.core.appupdate.a_2> {
    public a_2(UpdateManager.b_2 listener) {
    }

    @Override
    public void onSuccess(com.google.android.play.core.appupdate.a_2 info) {
    }
}
