package com.chat.aitiming.ads.nativeads.small;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.AdManager;
import ads2.AdObject;
import listeners.AdLoadListener;
import status.NetworkUtils;

/**
 * A screen's native ad (the chat tab, the language picker): shows an ad of the placement named by
 * its android:tag ("chat" without one). Subscribers see none.
 */
public class NativeAdView extends FrameLayout {
    /**
     * Told whether an ad came to show after loadAd.
     */
    public interface OnAdsCallback {
        void onAdsResult(boolean shown);
    }

    /**
     * This is optional; without it, load results are dropped.
     */
    private OnAdsCallback callback;

    public NativeAdView(Context context) {
        this(context, null);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAdsCallback(OnAdsCallback callback) {
        this.callback = callback;
    }

    public String getPlace() {
        return getTag() != null ? getTag().toString() : "chat";
    }

    /**
     * Shows the placement's cached ad, or loads one and shows it when it comes.
     */
    public void loadAd() {
        // Subscribers get no ad, and the callback is never told.
        if (NetworkUtils.isSubscribed()) {
            setVisibility(GONE);
            return;
        }
        AdManager.getInstance().load(getPlace(), false, new AdLoadListener() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadSuccess(AdObject adObject, boolean fromCache) {
                // The close button of a layout hides the ad.
                report(adObject.showInView(NativeAdView.this, 0, false, v -> setVisibility(GONE)));
            }

            @Override
            public void onLoadFailed(String errorCode) {
                // The callback hears false both when the load fails and when showInView shows
                // nothing.
                report(false);
            }
        });
    }

    private void report(boolean shown) {
        if (callback != null) {
            callback.onAdsResult(shown);
        }
    }
}
