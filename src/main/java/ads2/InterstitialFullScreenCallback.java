/*
 * Passes the full-screen events of a shown interstitial to its InterstitialAdObject. It also lets
 * an interstitial placed as "reward" grant credits when the ad is dismissed.
 */
package ads2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.analytics.AdLog;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdObject owner;

    public InterstitialFullScreenCallback(InterstitialAdObject interstitialAdObject) {
        this.owner = interstitialAdObject;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.owner.reportClick();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // For the "reward" place, the reward is granted before reportClosed, so credits and the
        // chat label are updated by the time adCallback hears of the close.
        if (TextUtils.equals(this.owner.placeId, "reward")) {
            this.owner.grantReward();
        }
        this.owner.reportClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AdLog.log("on int ad show failed code = " + adError.a() + " msg = " + adError.b);
        // The code is passed on as a decimal string, so adCallback gets it in the same form as the
        // -600 from showAd.
        this.owner.reportShowFailed(String.valueOf(adError.a()));
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // reportShown raises the show counter that setStyle reads for this place.
        this.owner.reportShown();
    }
}
