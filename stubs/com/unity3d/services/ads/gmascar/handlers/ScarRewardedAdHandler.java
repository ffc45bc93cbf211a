// Stand-in for Unity Ads' SCAR rewarded ad handler: told how a load ended.
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarRewardedAdHandler {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
