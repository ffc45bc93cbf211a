// Stand-in for TopOn's ATRewardVideoAd.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdLoadStandIn;

// Loads on request; show reports play start, the reward, play end, then closed.
public final class ATRewardVideoAd extends ATAdLoadStandIn {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad(() -> {
            if (listener != null) listener.onRewardedVideoAdLoaded();
        }, e -> {
            if (listener != null) listener.onRewardedVideoAdFailed(e);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        MAIN.post(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayStart(info());
        });
        MAIN.post(() -> {
            if (listener == null) return;
            listener.onReward(info());
            listener.onRewardedVideoAdPlayEnd(info());
            listener.onRewardedVideoAdClosed(info());
        });
    }
}
