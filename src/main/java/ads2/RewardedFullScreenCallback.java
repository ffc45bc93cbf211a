/*
 * Connects the full-screen events of a shown rewarded ad to its RewardedAdObject's report methods.
 * Credits come instead through the handler that RewardedAdObject.showAd supplies.
 */
package ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.analytics.AdLog;

/**
 * Forwards click, dismiss, show failure and shown events. Dismissal grants no reward here.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final RewardedAdObject owner;

    public RewardedFullScreenCallback(RewardedAdObject rewardedAdObject) {
        this.owner = rewardedAdObject;
    }

    @Override
    public final void onAdClicked() {
        this.owner.reportClick();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.reportClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        AdLog.log("on int ad show failed code = " + adError.a() + " msg = " + adError.b);
        // The failure code reaches adCallback as a decimal string; loaded is left unchanged.
        this.owner.reportShowFailed(String.valueOf(adError.a()));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdLog.log("on int ad open");
        // Besides notifying adCallback, reportShown raises this place's show counter and may send
        // the one-time first-show event.
        this.owner.reportShown();
    }
}
