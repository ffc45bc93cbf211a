/*
 * Passes the full-screen events of a shown app-open ad to its AppOpenAdObject. Clicks, dismissal,
 * show failures and the shown event each map to one report method, while impressions reach only
 * the superclass.
 */
package ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.analytics.AdLog;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdObject owner;

    public AppOpenFullScreenCallback(AppOpenAdObject appOpenAdObject) {
        this.owner = appOpenAdObject;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.owner.reportClick();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissal only reports the close; no reward is granted for app-open ads.
        this.owner.reportClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        AdLog.log("on int ad show failed code = " + adError.a() + " msg = " + adError.b);
        // The failure code is passed on to adCallback as a decimal string.
        this.owner.reportShowFailed(String.valueOf(adError.a()));
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdLog.log("on int ad open");
        this.owner.reportShown();
    }
}
