// Stand-in for Google Mobile Ads' NativeAd.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

import java.util.Collections;
import java.util.List;

// a destroy, b advertiser, c body, d call to action, e headline, f icon, g images, h media. Its
// texts are plain labels; it has no images.
public class NativeAd {
    private AdListener listener;
    private final MediaContent mediaContent = new MediaContent();
    boolean impressed;

    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    AdListener listener() {
        return listener;
    }

    /**
     * Only drops the listener, so later clicks and impressions report nothing.
     */
    public void a() {
        listener = null;
    }

    public String b() {
        return "Advertiser";
    }

    public String c() {
        return "Native ad body";
    }

    public String d() {
        return "Open";
    }

    public String e() {
        return "Native ad";
    }

    public Image f() {
        return null;
    }

    public List<Image> g() {
        return Collections.emptyList();
    }

    public MediaContent h() {
        return mediaContent;
    }

    public abstract static class Image {
        public abstract Drawable a();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
