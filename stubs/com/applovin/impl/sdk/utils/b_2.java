// Stand-in for AppLovin's activity lifecycle helper (b_2); a_2 is told when an activity is created.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public final class b_2 {
    private b_2() {}

    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
