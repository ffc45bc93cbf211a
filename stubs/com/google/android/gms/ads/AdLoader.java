// Stand-in for Google Mobile Ads' AdLoader: loads one native ad per request.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Hands a native ad to the native-ad listener, or reports failure when no ad unit id was given. */
    public void loadAd(AdRequest request) {
        AdListener listener = builder.adListener;
        FullScreenAdStandIn.MAIN.post(() -> {
            if (builder.adUnitId == null || builder.adUnitId.isEmpty()) {
                if (listener != null) listener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: empty ad unit id"));
            } else if (builder.nativeListener != null) {
                // Always hands over a fresh ad with fixed texts; the library's loader can fail for
                // lack of fill or network errors.
                builder.nativeListener.onNativeAdLoaded(new NativeAd(listener));
            }
        });
    }

    public static final class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Ignores the options, which the library's builder applies to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
