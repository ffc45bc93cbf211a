// Stand-in for Google Mobile Ads' RewardedAd: d sets the callback, g shows and earns the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd extends FullScreenAdStandIn {
    private RewardedAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(adUnitId, callback, new RewardedAd());
    }

    public void d(FullScreenContentCallback callback) {
        setCallback(callback);
    }

    /**
     * Ignores the activity; the reward is an empty RewardItem, with no SDK amount or type.
     */
    public void g(Activity activity, OnUserEarnedRewardListener listener) {
        showAd(() -> listener.onUserEarnedReward(new RewardItem()));
    }
}
