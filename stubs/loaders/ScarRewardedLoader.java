// Stand-in for Unity Ads' SCAR rewarded ad (renamed): loads a Google rewarded ad for its ad unit.
package loaders;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.google.android.gms.ads.query.QueryInfo;

import adapters.AdSignal;
import adapters.AdapterFactory;
import ads.AdLoadListener;
import ads.AdUnitInfo;

public class ScarRewardedLoader {
    private final Context context;
    public final QueryInfo queryInfo;
    private final AdUnitInfo adUnit;
    private final ScarRewardedAdHandler handler;

    public ScarRewardedLoader(Context context, QueryInfo queryInfo, AdUnitInfo adUnit,
            AdapterFactory<AdSignal> errorHandler, ScarRewardedAdHandler handler) {
        this.context = context;
        this.queryInfo = queryInfo;
        this.adUnit = adUnit;
        this.handler = handler;
    }

    /** Tells the listener and the handler when the ad has loaded, the handler alone when it failed. */
    public void load(AdLoadListener listener) {
        // This request carries no query info, unlike Unity Ads' SCAR ad, which builds its request
        // from it.
        RewardedAd.load(context, adUnit.adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                listener.onAdLoaded();
                handler.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                handler.onAdFailedToLoad(error.a, error.b);
            }
        });
    }
}
