/*
 * Receives the rewarded-ad load result and stores it on the owning RewardedAdObject.
 */
package ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdObject owner;

    public RewardedLoadCallback(RewardedAdObject rewardedAdObject) {
        this.owner = rewardedAdObject;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Failure clears loaded and then drops any held ad, so isAvailable turns false.
        this.owner.reportLoadFailed(String.valueOf(loadAdError.a));
        this.owner.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        // The ad is stored before success is reported, so a success listener can show it
        // immediately.
        this.owner.rewardedAd = rewardedAd;
        this.owner.reportLoadSuccess();
    }
}
