// Stand-in for TopOn's NativeAd (self-rendered).
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdLoadStandIn;

// renderAdContainer puts the app's view in the ad view; prepare reports the impression, and a
// click on the ad view reports a click.
public final class NativeAd {
    private final ATAdInfo info;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventExListener eventListener;
    private boolean impressed;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        if (selfRenderView != null && selfRenderView.getParent() == null) view.addView(selfRenderView);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo info) {
        // The whole view takes clicks; the click views in info are ignored.
        view.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onAdClicked(view, this.info);
        });
        ATAdLoadStandIn.MAIN.post(() -> {
            if (!impressed && eventListener != null) {
                impressed = true;
                eventListener.onAdImpressed(view, this.info);
            }
        });
    }

    public void destory() {
        eventListener = null;
    }
}
