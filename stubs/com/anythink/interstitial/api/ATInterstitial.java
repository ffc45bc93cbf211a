// Stand-in for TopOn's ATInterstitial: loads on request; show reports shown, then closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdLoadStandIn;

public final class ATInterstitial extends ATAdLoadStandIn {
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad(() -> {
            if (listener != null) listener.onInterstitialAdLoaded();
        }, e -> {
            if (listener != null) listener.onInterstitialAdLoadFail(e);
        });
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        MAIN.post(() -> {
            if (listener != null) listener.onInterstitialAdShow(info());
        });
        // Closes right after showing; no ad screen opens.
        MAIN.post(() -> {
            if (listener != null) listener.onInterstitialAdClose(info());
        });
    }
}
