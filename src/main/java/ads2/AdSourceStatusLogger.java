/*
 * Logs each ad-source event from the TopOn SDK at debug level and changes no state. Every callback
 * prints its ad info, and the two failure callbacks print a second line with the full error text.
 * TopOnInterstitialAdapter attaches a new instance as the source-status listener on each load.
 */
package ads2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import app.analytics.AdLog;

public final class AdSourceStatusLogger implements ATAdSourceStatusListener {
    @Override
    public final void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
        AdLog.debug("onAdSourceBiddingAttempt: " + atAdInfo.toString());
    }

    @Override
    public final void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
        AdLog.debug("onAdSourceBiddingFilled: " + atAdInfo.toString());
    }

    @Override
    public final void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
        AdLog.debug("onAdSourceBiddingFail Info: " + atAdInfo.toString());
        AdLog.debug("onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
    }

    @Override
    public final void onAdSourceAttempt(ATAdInfo atAdInfo) {
        AdLog.debug("onAdSourceAttempt: " + atAdInfo.toString());
    }

    @Override
    public final void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
        AdLog.debug("onAdSourceLoadFilled: " + atAdInfo.toString());
    }

    @Override
    public final void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
        AdLog.debug("onAdSourceLoadFail Info: " + atAdInfo.toString());
        AdLog.debug("onAdSourceLoadFail error: " + adError.getFullErrorInfo());
    }
}
