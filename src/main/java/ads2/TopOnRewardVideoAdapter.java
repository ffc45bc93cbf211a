/*
 * Loads and shows one TopOn rewarded video. load reports the start, creates the ATRewardVideoAd,
 * attaches a source-status listener that records only the bidding source id, attaches the event
 * listener and requests. Load success, load failure, play start, play failure, close and click
 * each map onto one AdObject report, and onReward calls grantReward. isAvailable needs the age
 * window, the inherited loaded flag and the SDK's own ready check.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import app.analytics.AdLog;
import callbacks.AdItemCallback;
import adconfig.AdSlotConfig;
import ads.AdManager;

public final class TopOnRewardVideoAdapter extends AdObject {

    public ATRewardVideoAd rewardVideoAd;

    public TopOnRewardVideoAdapter(String placeId, AdSlotConfig config) {
        super(placeId, config);
        this.platform = "topon";
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final boolean showInView(ViewGroup container, int theme, boolean fullScreen, AdItemCallback callback) {
        return false;
    }

    /**
     * Evaluation stops at the first false part, so isAdReady is asked only when the ad is under
     * 3,480,000 ms (58 minutes) old and loaded is set.
     */
    @Override
    public final boolean isAvailable() {
        return System.currentTimeMillis() - loadTime < 58 * 60 * 1000L
                && loaded && rewardVideoAd.isAdReady();
    }

    @Override
    public final boolean showAd(final Activity activity) {
        this.activity = activity;
        // Unlike the interstitial, an unavailable ad or an exception returns false here without a
        // show-failure report; failures during playback arrive through onRewardedVideoAdPlayFailed
        // instead.
        try {
            if (isAvailable()) {
                AdManager.getInstance().setShowingAd(this);
                rewardVideoAd.show(activity);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void load(Context context) {
        // The start is reported before the ad object exists, and each call replaces rewardVideoAd
        // with a new instance.
        reportLoadStart();
        rewardVideoAd = new ATRewardVideoAd(context, config.getPlacementId());
        rewardVideoAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                // Only a bidding fill records the source id; load fills leave network unchanged.
                network = String.valueOf(atAdInfo.getNetworkFirmId());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
            }
        });
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                AdLog.debug("topon on reward load success");
                reportLoadSuccess();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                AdLog.debug("topon on reward load failed code = " + adError.getCode() + " msg = " + adError.getDesc());
                // The error code is reported as a string, and the ad object is then dropped, so a
                // new load is needed before another show.
                reportLoadFailed(String.valueOf(adError.getCode()));
                rewardVideoAd = null;
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                AdLog.debug("topon on reward play start show");
                reportShown();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                AdLog.debug("topon on reward play end");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                AdLog.debug("topon on reward play failed");
                String code = adError.getCode();
                adError.getDesc();
                // The SDK's error code is passed through as the show-failure reason.
                reportShowFailed(code);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                AdLog.debug("topon on reward closed");
                reportClosed();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                AdLog.debug("topon on reward clicked");
                reportClick();
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                AdLog.debug("topon on reward reward");
                // The reward is granted on the SDK's reward callback, separately from
                // onRewardedVideoAdClosed, which reports the close.
                grantReward();
            }
        });
        rewardVideoAd.load();
    }
}
