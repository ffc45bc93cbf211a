// Stand-in for Google Mobile Ads' NativeAdView.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

// Reports the impression when given its ad, and a click on any asset view it registered.
public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon, advertiser;
    private MediaView media;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView v) { media = v; }
    public void setHeadlineView(View v) { headline = v; }
    public View getHeadlineView() { return headline; }
    public void setBodyView(View v) { body = v; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View v) { callToAction = v; }
    public View getCallToActionView() { return callToAction; }
    public void setIconView(View v) { icon = v; }
    public View getIconView() { return icon; }
    public void setAdvertiserView(View v) { advertiser = v; }
    public View getAdvertiserView() { return advertiser; }

    /**
     * The SDK counts an impression when the ad is seen; the stub reports one per ad on the next
     * main-looper pass, and clicks only from asset views set beforehand.
     */
    public void setNativeAd(NativeAd ad) {
        View.OnClickListener click = v -> {
            AdListener listener = ad.listener();
            if (listener != null) listener.onAdClicked();
        };
        for (View v : new View[] {headline, body, callToAction, icon, advertiser, media}) {
            if (v != null) v.setOnClickListener(click);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = ad.listener();
            if (!ad.impressed && listener != null) {
                ad.impressed = true;
                listener.onAdImpression();
            }
        });
    }
}
