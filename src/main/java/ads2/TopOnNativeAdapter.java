/*
 * Loads, holds and renders one TopOn native ad. load creates an ATNative with a network listener
 * and an ad-source listener, passes a width and a height derived from it, and requests; a ready
 * loader sets nativeAdReady. showInView takes the cached ad out of the loader and wires
 * impression, click and dislike listeners. It then lets an express ad render itself, or inflates
 * and binds a layout chosen from style and fullScreen, and finally calls prepare on the ad. showAd
 * opens the ad through NativeIntAd instead, and prepare destroys the held ad and detaches the
 * loader's listeners. network is filled by source fills and steers one full-screen layout choice.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.chat.aitiming.ads.R$layout;
import com.chat.aitiming.ads.nativeads.full.NativeIntAd;
import com.google.android.gms.internal.ads.zn;

import java.util.HashMap;
import java.util.Objects;

import app.analytics.AdLog;
import callbacks.AdItemCallback;
import adconfig.AdSlotConfig;
import common.AppContext;
import binder.BigNativeViewBinder;
import binder.FullNativeViewBinder;
import binder.SmallNativeViewBinder;
import ads.AdManager;

public final class TopOnNativeAdapter extends AdObject {

    /**
     * Replaced on each load; prepare removes its listeners but keeps the object.
     */
    public ATNative nativeLoader;

    /**
     * The ad last taken from the loader by showInView; the previous one is destroyed when a new
     * one is taken, and prepare destroys the last one.
     */
    public NativeAd nativeAd;
    
    /**
     * Rebuilt on every render and handed to the view binder, then to nativeAd.prepare.
     */
    public ATNativePrepareExInfo prepareInfo;

    /**
     * Set when the loader reports a ready ad, and cleared once that ad is taken or destroyed or a
     * load fails. Together with loadTime it decides isAvailable.
     */
    public boolean nativeAdReady;

    /**
     * Writes "adv_nav" into the config instance that is passed in, so every other holder of that
     * instance sees the change.
     */
    public TopOnNativeAdapter(String placeId, AdSlotConfig config) {
        super(placeId, config);
        config.scene = "adv_nav";
        this.platform = "topon";
    }

    /**
     * Destroys the held ad and clears readiness, then removes both listeners from the loader, so
     * later callbacks from an earlier request no longer report success, failure or source fills
     * for this adapter.
     */
    @Override
    public final void prepare() {
        final NativeAd ad = nativeAd;
        if (ad != null) {
            ad.destory();
        }
        nativeAdReady = false;
        final ATNative loader = nativeLoader;
        if (loader != null) {
            loader.setAdListener(null);
            loader.setAdSourceStatusListener(null);
        }
    }

    @Override
    public final boolean showInView(final ViewGroup container, int theme, boolean fullScreen, AdItemCallback callback) {
        try {
            // The adapter is registered as showing before the cache is checked, so the
            // registration also happens when no ad is found and false is returned.
            AdManager.getInstance().setShowingAd(this);
            NativeAd nativeAd = nativeLoader.getNativeAd();
            if (nativeAd != null) {
                // The loader held one ad, and it is taken now.
                nativeAdReady = false;
                // The previous ad is destroyed before the field is replaced, so at most one taken
                // ad is kept per adapter.
                if (this.nativeAd != null) {
                    this.nativeAd.destory();
                }
                this.nativeAd = nativeAd;
                nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                    @Override
                    public void onAdImpressed(ATNativeAdView view, ATAdInfo info) {
                        // As with interstitials, the serving source id and eCPM are stored just
                        // before reportShown.
                        network = String.valueOf(info.getNetworkFirmId());
                        price = info.getEcpm();
                        AdLog.debug("adPlaceId =  " + placeId + ", native ad onAdImpressed:\n" + info.toString());
                        reportShown();
                    }

                    @Override
                    public void onAdClicked(ATNativeAdView view, ATAdInfo info) {
                        AdLog.debug("adPlaceId =  " + placeId + ", native ad onAdClicked:\n" + info.toString());
                        reportClick();
                    }

                    @Override
                    public void onAdVideoStart(ATNativeAdView view) {
                        AdLog.debug("adPlaceId =  " + placeId + ", native ad onAdVideoStart");
                    }

                    @Override
                    public void onAdVideoEnd(ATNativeAdView view) {
                        AdLog.debug("adPlaceId =  " + placeId + ", native ad onAdVideoEnd");
                    }

                    @Override
                    public void onAdVideoProgress(ATNativeAdView view, int progress) {
                        AdLog.debug("adPlaceId =  " + placeId + ", native ad onAdVideoProgress:" + progress);
                    }

                    @Override
                    public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo info, boolean isSuccess) {
                        AdLog.debug("adPlaceId =  " + placeId + ", onDeeplinkCallback:" + info.toString() + "--status:" + isSuccess);
                    }
                });
                this.nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                    @Override
                    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                        AdLog.debug("adPlaceId =  " + placeId + ", native ad onAdCloseButtonClick");
                    }
                });
                // The container is emptied and a new ATNativeAdView is created on every call, so
                // repeated calls do not stack ad views.
                container.removeAllViews();
                container.setVisibility(View.VISIBLE);

                ATNativeAdView adView = new ATNativeAdView(container.getContext());
                adView.removeAllViews();
                container.addView(adView);

                // prepareInfo is discarded and replaced with a new instance, so each render starts
                // from empty data.
                prepareInfo = null;
                boolean isExpressAd = this.nativeAd.isNativeExpress();
                AdLog.debug("adPlaceId = " + placeId + " is native express = " + isExpressAd);
                prepareInfo = new ATNativePrepareExInfo();
                // Express ads render into adView on their own, so no layout is inflated or bound;
                // the new, unbound prepareInfo still goes to prepare below.
                if (isExpressAd) {
                    this.nativeAd.renderAdContainer(adView, null);
                } else {
                    View root = null;
                    if (fullScreen) {
                        int id;
                        // Full screen picks a full layout by style: 1 gives skip, 5 gives close,
                        // 3 gives hi, and any other style gives normal.
                        if (style == 1) {
                            // Styles 1 and 5 switch to the hi layout, and setStyle(3) is called,
                            // only when network is "1" and the Math.random draw in [0, 1) is below
                            // the result of zn.e(). For example, network "1", a draw of 0.2 and a
                            // result of 0.3 give hi; network "2" never does, whatever the draw.
                            double ratio = Math.random();
                            zn.e();
                            if (Objects.equals(network, "1") && ratio < zn.e()) {
                                setStyle(3);
                                id = R$layout.ad_native_topon_full_layout_hi;
                            } else {
                                id = R$layout.ad_native_topon_full_layout_skip;
                            }
                        } else if (style == 3) {
                            id = R$layout.ad_native_topon_full_layout_hi;
                        } else if (style == 5) {
                            double ratio = Math.random();
                            zn.e();
                            if (Objects.equals(network, "1") && ratio < zn.e()) {
                                setStyle(3);
                                id = R$layout.ad_native_topon_full_layout_hi;
                            } else {
                                id = R$layout.ad_native_topon_full_layout_close;
                            }
                        } else {
                            id = R$layout.ad_native_topon_full_layout_normal;
                        }
                        // attachToRoot is false, so root is not added to adView here; it is passed
                        // to renderAdContainer after binding.
                        root = LayoutInflater.from(container.getContext()).inflate(id, adView, false);
                        FullNativeViewBinder.bind(
                                container.getContext(), this.nativeAd.getAdMaterial(),
                                root, prepareInfo, theme
                        );
                    } else {
                        // style 12 uses the small layout, all others a big one
                        boolean bigLayout = style != 12;
                        // Inline, 11, 13 and 14 pick the CTA variants, 12 the small
                        // layout, and any other style the plain big layout. Every style except 12
                        // binds through BigNativeViewBinder.
                        if (style == 11) {
                            root = LayoutInflater.from(container.getContext()).inflate(R$layout.ad_native_topon_big_cta_layout, adView, false);
                        } else if (style == 13) {
                            root = LayoutInflater.from(container.getContext()).inflate(R$layout.ad_native_topon_big_top_cta_layout, adView, false);
                        } else if (style == 14) {
                            root = LayoutInflater.from(container.getContext()).inflate(R$layout.ad_native_topon_big_cta_top_layout, adView, false);
                        } else {
                            // Example: style 12 makes bigLayout false and inflates the small
                            // layout, while style 7 inflates the plain big layout.
                            int id = bigLayout ? R$layout.ad_native_topon_big_layout : R$layout.ad_native_topon_small_layout;
                            root = LayoutInflater.from(container.getContext()).inflate(id, adView, false);
                        }
                        if (bigLayout) {
                            BigNativeViewBinder.bind(
                                    container.getContext(), this.nativeAd.getAdMaterial(), root,
                                    prepareInfo, bigLayout, theme
                            );
                        } else {
                            SmallNativeViewBinder.bind(
                                    container.getContext(), this.nativeAd.getAdMaterial(), root,
                                    prepareInfo, theme
                            );
                        }
                    }
                    this.nativeAd.renderAdContainer(adView, root);
                }
                // prepare runs for both express and self-rendered ads, after the view tree is in
                // place, and true is returned only after it.
                this.nativeAd.prepare(adView, prepareInfo);
                adView.setVisibility(View.VISIBLE);
                AdLog.debug("adPlaceId = " + placeId + " inflate complete");
                return true;
            }
            // Reached when the loader had no ad: nothing is rendered and the container keeps its
            // views.
            AdLog.warn("adPlaceId = " + placeId + " no cache");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * showInView clears nativeAdReady when it takes the ad, so a slot shown in a view stays
     * unavailable until another load reports ready; the same strict 58-minute window applies.
     */
    @Override
    public final boolean isAvailable() {
        return System.currentTimeMillis() - loadTime < 58 * 60 * 1000L && nativeAdReady;
    }

    /**
     * Unlike showInView, this path neither takes the ad from the loader nor registers a showing
     * ad; it passes the slot and placement ids to NativeIntAd and returns true at once.
     */
    @Override
    public final boolean showAd(final Activity activity) {
        this.activity = activity;
        if (isAvailable()) {
            NativeIntAd.show(activity, placeId, config.getPlacementId());
            return true;
        }
        reportShowFailed("-600");
        return false;
    }

    public final void load(Context context) {
        // Each call creates a new loader; listeners on an earlier loader are removed only by
        // prepare.
        nativeLoader = new ATNative(context, config.getPlacementId(), new ATNativeNetworkListener() {

            @Override
            public void onNativeAdLoaded() {
                AdLog.debug("adPlaceId = " + placeId + ", onNativeAdLoaded");
                // nativeAdReady and success are set only if the loader reports ready. Otherwise nothing
                // is reported.
                if (nativeLoader.checkAdStatus().isReady()) {
                    nativeAdReady = true;
                    reportLoadSuccess();
                }

            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                AdLog.debug("adPlaceId = " + placeId + ", onNativeAdLoadFail, " + adError.getFullErrorInfo());
                // Readiness is cleared before the failure report, so isAvailable is already false
                // for anything reacting to it.
                nativeAdReady = false;
                reportLoadFailed(adError.getCode());
            }
        });
        nativeLoader.setAdSourceStatusListener(new ATAdSourceStatusListener() {

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                AdLog.debug("adPlaceId =  " + placeId + ", onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                AdLog.debug("adPlaceId =  " + placeId + ", onAdSourceBiddingAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                // A bidding or load fill records the source id that the full-screen branch
                // compares with "1".
                network = String.valueOf(atAdInfo.getNetworkFirmId());
                AdLog.debug("adPlaceId =  " + placeId + ", onAdSourceBiddingFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                AdLog.debug("adPlaceId =  " + placeId + ", onAdSourceBiddingFail Info: " + atAdInfo.toString());
                AdLog.debug("adPlaceId =  " + placeId + ", onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                network = String.valueOf(atAdInfo.getNetworkFirmId());
                AdLog.debug("adPlaceId =  " + placeId + ", onAdSourceLoadFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                AdLog.debug("adPlaceId =  " + placeId + ", onAdSourceLoadFail Info: " + atAdInfo.toString());
                AdLog.debug("adPlaceId =  " + placeId + ", onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }

        });

        HashMap<String, Object> localExtra = new HashMap<String, Object>();
        // The requested height is four fifths of the screen width in pixels, rounded down by
        // integer division: 1080 gives 864, and 720 gives 576.
        int width = AppContext.get().getResources().getDisplayMetrics().widthPixels;
        int height = width * 4 / 5;
        localExtra.put("key_width", width);
        localExtra.put("key_height", height);
        nativeLoader.setLocalExtra(localExtra);
        nativeLoader.makeAdRequest();
        reportLoadStart();
    }
}
