/*
 * Loads and shows one TopOn interstitial for a slot. load reports the start, creates the
 * ATInterstitial, attaches an event listener and an AdSourceStatusLogger, then requests. Success
 * is reported only when the SDK's status check says ready. showAd registers this adapter with
 * AdManager as the showing ad before calling show. The listener later records the serving source
 * and eCPM on show, and on close grants a reward when the slot id is "reward".
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import java.util.HashMap;

import app.analytics.AdLog;
import callbacks.AdItemCallback;
import adconfig.AdSlotConfig;
import ads.AdManager;

public final class TopOnInterstitialAdapter extends AdObject {

    public ATInterstitial interstitial;

    /**
     * Only platform is set here; network is filled later by onInterstitialAdShow from the serving
     * ad's info.
     */
    public TopOnInterstitialAdapter(String placeId, AdSlotConfig config) {
        super(placeId, config);
        this.platform = "topon";
    }

    /**
     * Nothing is released here; the interstitial from the last load stays until the next load
     * replaces it.
     */
    @Override
    public final void prepare() {
    }

    /**
     * Interstitials are shown only through showAd, so embedding in a container always returns
     * false.
     */
    @Override
    public final boolean showInView(ViewGroup container, int theme, boolean fullScreen, AdItemCallback callback) {
        return false;
    }

    /**
     * loaded and loadTime are inherited from AdObject; at 3,480,000 ms or more since loadTime the
     * ad counts as stale even while loaded is set.
     */
    @Override
    public final boolean isAvailable() {
        return System.currentTimeMillis() - loadTime < 58 * 60 * 1000L && loaded;
    }

    @Override
    public final boolean showAd(final Activity activity) {
        this.activity = activity;
        // Exceptions, such as calling show before any load has created the interstitial, are
        // printed and fall through to the same "-600" show-failure report as an unavailable ad.
        try {
            if (isAvailable()) {
                AdManager.getInstance().setShowingAd(this);
                interstitial.show(activity);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        reportShowFailed("-600");
        return false;
    }

    public final void load(Context context) {
        reportLoadStart();

        interstitial = new ATInterstitial(context, config.getPlacementId());
        interstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                AdLog.debug("onInterstitialAdLoaded");
                // A loaded callback alone is not enough: if the status check is not ready, neither
                // success nor failure is reported for this load.
                if (interstitial.checkAdStatus().isReady()) {
                    reportLoadSuccess();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                AdLog.debug("onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
                reportLoadFailed(adError.getCode());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                AdLog.debug("onInterstitialAdClicked:\n" + atAdInfo.toString());
                reportClick();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // The serving network id and eCPM are stored before reportShown, so both are
                // already set when it runs.
                network = String.valueOf(atAdInfo.getNetworkFirmId());
                price = atAdInfo.getEcpm();
                AdLog.debug("onInterstitialAdShow:\n" + atAdInfo.toString());
                reportShown();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                AdLog.debug("onInterstitialAdClose:\n" + atAdInfo.toString());
                // The reward is granted before the close report, and only for a slot whose placeId
                // is exactly "reward"; any other slot just closes.
                if (TextUtils.equals(placeId, "reward")) {
                    grantReward();
                }
                reportClosed();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                AdLog.debug("onInterstitialAdVideoStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                AdLog.debug("onInterstitialAdVideoEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                AdLog.debug("onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                AdLog.debug("onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            }
        });
        interstitial.setAdSourceStatusListener(new AdSourceStatusLogger());
        // An empty extra map is passed, so no local settings such as the size that the native
        // adapter sends reach the SDK here.
        interstitial.setLocalExtra(new HashMap<String, Object>());
        interstitial.load();
    }

}
