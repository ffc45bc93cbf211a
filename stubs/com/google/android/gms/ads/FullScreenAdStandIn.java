// Stand-in helper for Google Mobile Ads' full-screen ads: loads and shows them without drawing.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAdStandIn {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;
    private boolean shown;

    /** Reports the ad loaded, or failed when no ad unit id was given. */
    protected static <T> void load(String adUnitId, AdLoadCallback<T> callback, T ad) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: empty ad unit id"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    protected void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** A tap on the ad once shown: reports clicked. */
    public void click() {
        if (shown && callback != null) callback.onAdClicked();
    }

    /** Reports shown and impression, then the reward if any, then dismissed; an ad shows once. */
    protected void showAd(Runnable reward) {
        if (shown) {
            MAIN.post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown"));
            });
            return;
        }
        shown = true;
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
        MAIN.post(() -> {
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
