/*
 * Wraps an AdMob rewarded ad held in rewardedAd, which RewardedLoadCallback fills or clears. A
 * show registers the object with AdManager, attaches a RewardedFullScreenCallback for events, and
 * passes a handler that grants credits when the SDK reports the reward.
 */
package ads2;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.AdManager;
import callbacks.AdItemCallback;
import adconfig.AdSlotConfig;

public final class RewardedAdObject extends AdObject {
    public RewardedAd rewardedAd;

    public RewardedAdObject(String placeId, AdSlotConfig adSlotConfig) {
        super(placeId, adSlotConfig);
        this.network = "admob";
        this.platform = "admob";
    }

    @Override
    public final boolean isAvailable() {
        // A load stays usable for 3480000 ms (58 minutes) while loaded is true; rewardedAd itself
        // is not checked here.
        return System.currentTimeMillis() - this.loadTime < 3480000L && this.loaded;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final boolean showAd(Activity activity) {
        // Unlike the other ad types, this does not store activity; the reward listener grants the reward. An
        // expired ad or exception returns false without reportShowFailed.
        try {
            if (isAvailable()) {
                AdManager.getInstance().setShowingAd(this);
                RewardedAd rewardedAd = this.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.d(new RewardedFullScreenCallback(this));
                }
                // The handler ignores the reward item and calls grantReward, which adds the stored
                // reward_credits amount.
                this.rewardedAd.g(activity, rewardItem -> grantReward());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean showInView(ViewGroup viewGroup, int theme, boolean fullScreen, AdItemCallback adItemCallback) {
        // Rewarded ads are only shown full screen, so in-view display always reports false.
        return false;
    }
}
