// Stand-in for Google Mobile Ads' AppOpenAd: c sets the callback, e shows.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAd extends FullScreenAdStandIn {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private AppOpenAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        // Ignores the request and orientation; only the ad unit id decides success.
        load(adUnitId, callback, new AppOpenAd());
    }

    public void c(FullScreenContentCallback callback) {
        setCallback(callback);
    }

    public void e(Activity activity) {
        // Ignores the activity, which the library shows the ad over.
        showAd(null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
