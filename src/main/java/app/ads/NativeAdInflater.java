/*
 * Renders an ad into a container and reports whether it did. Only AdMob native ads are handled, by
 * one of three routes: fullscreen interstitial, the "home" and "chat" placements, or a placement
 * configured as "big". Each route inflates a layout for the ad's style, binds it with
 * NativeAdBinder, sizes the media view with NativeAdSizer and puts it in the container.
 */
package app.ads;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chat.aitiming.ads.R$id;
import com.chat.aitiming.ads.R$layout;
import com.chat.aitiming.ads.view.CircleProgressView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdManager;
import ads2.AdMobNativeAdapter;
import ads2.AdObject;
import callbacks.AdItemCallback;
import adconfig.AdPlaceBean;
import common.AppContext;

public final class NativeAdInflater {
    /**
     * Returns true once a route is taken, even when the ad holds no NativeAd and the container
     * stays empty; false means no route matched.
     */
    public static boolean inflateAdItem(AdObject adObject, ViewGroup viewGroup, int theme, boolean isFullscreenInterstitial, AdItemCallback adItemCallback) throws Exception {
        // Runs before any check, so the ad is recorded as showing and the container is cleared and
        // made visible even when the method returns false.
        AdManager.getInstance().setShowingAd(adObject);
        viewGroup.removeAllViews();
        viewGroup.setVisibility(View.VISIBLE);
        if (adObject instanceof AdMobNativeAdapter) {
            if (isFullscreenInterstitial) {
                AdMobNativeAdapter adMobNativeAdapter = (AdMobNativeAdapter) adObject;
                viewGroup.removeAllViews();
                if (adMobNativeAdapter == null || adMobNativeAdapter.nativeAd == null) {
                    return true;
                }
                AdPlaceBean placeBean = AdManager.getInstance().getAdPlace(adMobNativeAdapter.placeId);
                int style = adMobNativeAdapter.style;
                // Styles 1, 2, 3 and 5 have their own fullscreen layouts; any other style uses the
                // normal one.
                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(AppContext.get()).inflate(style == 1 ? R$layout.ad_admob_adv_unified_full_layout_skip_new : style == 2 ? R$layout.ad_admob_adv_unified_full_layout_lucky : style == 3 ? R$layout.ad_admob_adv_unified_full_layout_hi : style == 5 ? R$layout.ad_admob_adv_unified_full_layout_close : R$layout.ad_admob_adv_unified_full_layout_normal, viewGroup, false);
                NativeAdBinder.bindNativeAdViews(adMobNativeAdapter.nativeAd, nativeAdView, theme, adMobNativeAdapter.style);
                int currentStyle = adMobNativeAdapter.style;
                // Styles 1 and 2 get no extra wiring, style 3 gets a countdown, and any other
                // style gets a close button.
                if (currentStyle != 1 && currentStyle != 2) {
                    if (currentStyle == 3) {
                        CircleProgressView circleProgressView = (CircleProgressView) nativeAdView.findViewById(R$id.ad_native_circle_progress_view);
                        // With countdownSeconds at 5, the animator runs from 5000 to 0 over 5000
                        // ms against a circle maximum of 5000, so the circle starts full and
                        // empties; this style needs a place bean for the ad's placeId.
                        int durationMs = placeBean.countdownSeconds * 1000;
                        ValueAnimator animator = ValueAnimator.ofInt(durationMs, 0);
                        animator.setDuration(durationMs);
                        circleProgressView.setMaxProgress(durationMs);
                        circleProgressView.setOnClickListener(SkipClickListener.INSTANCE);
                        animator.addListener(new AnimatorEndListener(circleProgressView, adItemCallback));
                        animator.addUpdateListener(new AnimatorProgressListener(circleProgressView, 0));
                        animator.start();
                    } else {
                        try {
                            // The ad callback doubles as the close click listener. A layout
                            // without a close view makes this throw; the exception is caught and
                            // logged, and the ad is still shown, with no close handler.
                            nativeAdView.findViewById(R$id.ad_native_close).setOnClickListener(adItemCallback);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                NativeAdSizer.sizeMediaView(nativeAdView, adMobNativeAdapter.nativeAd, true);
                viewGroup.removeAllViews();
                viewGroup.addView(nativeAdView);
                return true;
            } else if (TextUtils.equals(adObject.placeId, "home") || TextUtils.equals(adObject.placeId, "chat")) {
                AdMobNativeAdapter adMobNativeAdapter = (AdMobNativeAdapter) adObject;
                viewGroup.removeAllViews();
                NativeAd nativeAd = adMobNativeAdapter.nativeAd;
                if (nativeAd == null) {
                    return true;
                }
                int style = adMobNativeAdapter.style;
                // Style 11 uses the big layout with a call-to-action, 12 the small layout, and 10
                // or any other style the plain big layout.
                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(AppContext.get()).inflate(style == 11 ? R$layout.ad_admob_adv_unified_big_cta_layout : style == 10 ? R$layout.ad_admob_adv_unified_big_layout : style == 12 ? R$layout.ad_admob_adv_unified_small_layout : R$layout.ad_admob_adv_unified_big_layout, viewGroup, false);
                NativeAdBinder.bindNativeAdViews(nativeAd, nativeAdView, theme, adMobNativeAdapter.style);
                // Style 12 got no media view from the binder, so there is nothing to size.
                if (adMobNativeAdapter.style != 12) {
                    NativeAdSizer.sizeMediaView(nativeAdView, nativeAd, false);
                }
                viewGroup.removeAllViews();
                viewGroup.addView(nativeAdView);
                return true;
            } else if (TextUtils.equals(adObject.config.size, "big")) {
                AdMobNativeAdapter adMobNativeAdapter = (AdMobNativeAdapter) adObject;
                viewGroup.removeAllViews();
                NativeAd nativeAd = adMobNativeAdapter.nativeAd;
                if (nativeAd == null) {
                    return true;
                }
                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(AppContext.get()).inflate(R$layout.ad_admob_adv_unified_big_cta_layout, viewGroup, false);
                NativeAdBinder.bindNativeAdViews(nativeAd, nativeAdView, theme, adMobNativeAdapter.style);
                NativeAdSizer.sizeMediaView(nativeAdView, nativeAd, false);
                viewGroup.removeAllViews();
                viewGroup.addView(nativeAdView);
                return true;
            }
        }
        return false;
    }
}
