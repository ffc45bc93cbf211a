// Stand-in for Unity Ads' SCAR interstitial ad handler: told how a load ended.
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarInterstitialAdHandler {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
