/*
 * Wraps one AdMob native ad slot behind the AdObject contract. load builds an AdLoader with an
 * AdChoices placement and default video options, sends the request and reports the start at once.
 * The results arrive later through the native-ad callback and the AdListener, which maintain
 * nativeAdReady and report failure, click and impression. isAvailable combines that flag with a
 * 58-minute age limit. showAd hands a ready ad to NativeIntAd, showInView delegates to
 * NativeAdInflater, and prepare clears readiness so a new load is needed.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.applovin.exoplayer2.a.n0_2;
import com.chat.aitiming.ads.nativeads.full.NativeIntAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.analytics.AdLog;
import app.ads.NativeAdInflater;
import callbacks.AdItemCallback;
import common.AppContext;
import adconfig.AdSlotConfig;

import java.util.Locale;

public final class AdMobNativeAdapter extends AdObject {

    public NativeAd nativeAd;

    public AdLoader adLoader;

    /**
     * Set by the load callback, and cleared once the ad is destroyed or a load fails. Together with
     * loadTime it decides isAvailable.
     */
    public boolean nativeAdReady;

    /**
     * The scene is written into the config object that is passed in, so anything else holding that
     * same instance also sees "adv_nav"; network and platform are both "admob" for reporting.
     */
    public AdMobNativeAdapter(String placeId, AdSlotConfig config) {
        super(placeId, config);
        config.scene = "adv_nav";
        this.network = "admob";
        this.platform = "admob";
    }

    /**
     * a() runs only when an ad is held, but readiness is cleared in every case, so isAvailable
     * stays false until a later load marks the adapter ready again.
     */
    @Override
    public final void prepare() {
        final NativeAd ad = nativeAd;
        if (ad != null) {
            ad.a();
        }
        nativeAdReady = false;
    }

    @Override
    public final boolean showInView(ViewGroup container, int theme, boolean fullScreen, AdItemCallback callback) {
        try {
            return NativeAdInflater.inflateAdItem(this, container, theme, fullScreen, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The age check is strict: 58 * 60 * 1000 = 3,480,000 ms, so an ad loaded 57 minutes ago
     * (3,420,000 ms) still counts and one loaded exactly 58 minutes ago does not; the flag must
     * also be set.
     */
    @Override
    public final boolean isAvailable() {
        return System.currentTimeMillis() - loadTime < 58 * 60 * 1000L && nativeAdReady;
    }

    /**
     * Returns true as soon as NativeIntAd.show is called, not when the ad is seen; the impression
     * is reported later by onAdImpression.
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

    /**
     * Called once nativeAd and nativeAdReady are set.
     */
    public final void handleAdLoaded() {
        reportLoadSuccess();
    }

    public final void load(Context context) {
        final String unitId = config.getPlacementId();
        AdLoader.Builder builder = new AdLoader.Builder(AppContext.get(), unitId);
        // keep the loaded ad and mark this adapter as ready
        builder.forNativeAd(new n0_2(this));

        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        // AdChoices placement, mirrored for right-to-left locales
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Right-to-left: style 0, 2 or 3 together with type "full" gets 1, and every other
            // style or type gets 0.
            if ((style == 2 || style == 3 || style == 0) && TextUtils.equals(config.type, "full")) {
                optionsBuilder.setAdChoicesPlacement(1);
            } else {
                optionsBuilder.setAdChoicesPlacement(0);
            }
        } else {
            // Left-to-right reverses both values, so the same full case gets 0; style 1 with type
            // "full" falls to the else branch and gets 1.
            if ((style == 2 || style == 3 || style == 0) && TextUtils.equals(config.type, "full")) {
                optionsBuilder.setAdChoicesPlacement(0);
            } else {
                optionsBuilder.setAdChoicesPlacement(1);
            }
        }
        optionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(optionsBuilder.build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Readiness is cleared before the failure is reported, so anything reacting to the
                // report already sees isAvailable as false.
                nativeAdReady = false;
                reportLoadFailed(String.valueOf(loadAdError.a));
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                reportClick();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AdLog.debug("on native adv impression");
                reportShown();
            }
        });
        adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
        // reportLoadStart runs right after the request is sent, before any result. Success and
        // failure come later from the callbacks.
        reportLoadStart();
    }
}
