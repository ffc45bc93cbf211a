// Stand-in for Google Mobile Ads' InterstitialAd: c sets the callback, f shows.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd extends FullScreenAdStandIn {
    private InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(adUnitId, callback, new InterstitialAd());
    }

    public void c(FullScreenContentCallback callback) {
        setCallback(callback);
    }

    public void f(Activity activity) {
        // Ignores the activity, which the library shows the ad over.
        showAd(null);
    }
}
