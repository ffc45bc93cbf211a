// Stand-in for Unity Ads' SCAR adapter base (renamed): collects signals and keeps loaded ads by ad unit id.
package adapters;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdUnitInfo;
import signals.QuerySignalProvider;

public abstract class AdapterBase {
    public QuerySignalProvider signalProvider;
    public final AdapterFactory<AdSignal> eventHandler;
    public final Map<String, Object> loadedAds = new ConcurrentHashMap<>();

    protected AdapterBase(AdapterFactory<AdSignal> eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Asks for query info of the interstitial and rewarded ad units and hands their signals to the listener. */
    public void getSCARSignals(Context context, String[] interstitialIds, String[] rewardedIds,
            QuerySignalProvider.SignalsListener listener) {
        signalProvider.getSignals(context, interstitialIds, rewardedIds, listener);
    }

    public abstract void loadInterstitialAd(Context context, AdUnitInfo adRequest, ScarInterstitialAdHandler adHandler);

    public abstract void loadRewardedAd(Context context, AdUnitInfo adRequest, ScarRewardedAdHandler adHandler);
}
