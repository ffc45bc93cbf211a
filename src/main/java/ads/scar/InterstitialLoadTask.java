/*
 * Runnable that starts an interstitial load through its loader; when the listener reports success,
 * it stores that loader in the adapter's loadedAds map under the request's ad unit id.
 */
package ads.scar;

import ads.AdLoadListener;
import ads.AdUnitInfo;
import loaders.ScarInterstitialLoader;

public final class InterstitialLoadTask implements Runnable {
  public final ScarLoaderAdapter adapter;
  public final ScarInterstitialLoader handler;
  public final AdUnitInfo adRequest;

  public InterstitialLoadTask(ScarLoaderAdapter adapter, ScarInterstitialLoader handler, AdUnitInfo adRequest) {
    this.adapter = adapter;
    this.handler = handler;
    this.adRequest = adRequest;
  }

  @Override
  public final void run() {
    handler.load(new AdLoadListener() {
      @Override
      public void onAdLoaded() {
        // A later successful load for the same ad unit id replaces the loader stored earlier under
        // that id.
        adapter.loadedAds.put(adRequest.adUnitId, handler);
      }
    });
  }
}
