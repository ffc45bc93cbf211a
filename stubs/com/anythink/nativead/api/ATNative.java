// Stand-in for TopOn's ATNative.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdLoadStandIn;

// Each request loads one native ad into its cache; getNativeAd takes it out.
public final class ATNative extends ATAdLoadStandIn {
    private ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        startLoad(() -> {
            if (listener != null) listener.onNativeAdLoaded();
        }, e -> {
            if (listener != null) listener.onNativeAdLoadFail(e);
        });
    }

    public NativeAd getNativeAd() {
        if (!ready) return null;
        ready = false;
        return new NativeAd(info());
    }
}
