// Stand-in for TopOn's ATNativeMaterial (a native ad's assets).
package com.anythink.nativead.api;

// Its texts are plain labels; it has no images.
public final class ATNativeMaterial {
    public String getTitle() {
        return "Native ad";
    }

    public String getDescriptionText() {
        return "Native ad body";
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getAdFrom() {
        return "Advertiser";
    }
}
