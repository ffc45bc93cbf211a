/*
 * Rewarded counterpart of the interstitial task: run() calls the loader's load, and the success
 * callback puts the loader into the adapter's loadedAds, keyed by the request's ad unit id.
 */
package ads.scar;

import ads.AdLoadListener;
import ads.AdUnitInfo;
import loaders.ScarRewardedLoader;

public final class RewardedLoadTask implements Runnable {
  public final ScarLoaderAdapter adapter;
  public final ScarRewardedLoader handler;
  public final AdUnitInfo adRequest;

  public RewardedLoadTask(ScarLoaderAdapter adapter, ScarRewardedLoader handler, AdUnitInfo adRequest) {
    this.adapter = adapter;
    this.handler = handler;
    this.adRequest = adRequest;
  }

  @Override
  public final void run() {
    handler.load(new AdLoadListener() {
      @Override
      public void onAdLoaded() {
        adapter.loadedAds.put(adRequest.adUnitId, handler);
      }
    });
  }
}
