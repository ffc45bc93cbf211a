/*
 * Builds SCAR interstitial and rewarded loaders and posts their load tasks through
 * AsyncTasks.post. The constructor creates one QueryInfoStore and passes that same store to the
 * signal provider. Each load method looks up the QueryInfo stored for the request's ad unit id. It
 * wraps that QueryInfo with the context, request, inherited event handler and caller's handler in
 * a loader. The posted task then records the loader in loadedAds when loading succeeds.
 */
package ads.scar;

import android.content.Context;

import util.AsyncTasks;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.AdUnitInfo;

import loaders.ScarInterstitialLoader;
import loaders.ScarRewardedLoader;

import signals.QuerySignalProvider;

import store.QueryInfoStore;

import adapters.AdapterBase;
import adapters.AdapterFactory;
import adapters.AdSignal;

public final class ScarLoaderAdapter extends AdapterBase {
  public QueryInfoStore queryInfoStore;

  public ScarLoaderAdapter(AdapterFactory<AdSignal> factory) {
    super(factory);
    // The store must exist before the signal provider is built, because the provider receives this
    // same instance.
    queryInfoStore = new QueryInfoStore();
    // signal provider backed by the query info store
    signalProvider = new QuerySignalProvider(queryInfoStore);
  }

  @Override
  public final void loadInterstitialAd(Context context, AdUnitInfo adRequest, ScarInterstitialAdHandler adHandler) {
    // The lookup is by ad unit id, so a unit is matched only with query info stored under that
    // exact id.
    QueryInfo queryInfo = (QueryInfo) queryInfoStore.get(adRequest.adUnitId);
    ScarInterstitialLoader handler = new ScarInterstitialLoader(context, queryInfo, adRequest, eventHandler, adHandler);

    // The load itself runs in the posted task, so this method returns before any load has started
    // or finished.
    AsyncTasks.post(new InterstitialLoadTask(this, handler, adRequest));
  }

  @Override
  public final void loadRewardedAd(Context context, AdUnitInfo adRequest, ScarRewardedAdHandler adHandler) {
    QueryInfo queryInfo = (QueryInfo) queryInfoStore.get(adRequest.adUnitId);
    ScarRewardedLoader handler = new ScarRewardedLoader(context, queryInfo, adRequest, eventHandler, adHandler);

    AsyncTasks.post(new RewardedLoadTask(this, handler, adRequest));
  }
}
