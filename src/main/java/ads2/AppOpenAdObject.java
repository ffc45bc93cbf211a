/*
 * Wraps an AdMob app-open ad held in appOpenAd, which AppOpenLoadCallback fills or clears. A show
 * registers the object with AdManager as the showing ad and attaches an AppOpenFullScreenCallback,
 * so SDK events reach the base report methods.
 */
package ads2;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdManager;
import callbacks.AdItemCallback;
import adconfig.AdSlotConfig;

public final class AppOpenAdObject extends AdObject {
    public AppOpenAd appOpenAd;

    public AppOpenAdObject(String placeId, AdSlotConfig adSlotConfig) {
        super(placeId, adSlotConfig);
        this.network = "admob";
        this.platform = "admob";
    }

    @Override
    public final boolean isAvailable() {
        long elapsed = System.currentTimeMillis() - this.loadTime;
        // Usable for 14400000 ms (four hours) after the last successful load, and only while an ad
        // is held and loaded is true.
        return this.appOpenAd != null && elapsed < 14400000L && this.loaded;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final boolean showAd(Activity activity) {
        this.activity = activity;
        try {
            if (isAvailable()) {
                AdManager.getInstance().setShowingAd(this);
                AppOpenAd appOpenAd = this.appOpenAd;
                if (appOpenAd != null) {
                    appOpenAd.c(new AppOpenFullScreenCallback(this));
                }
                this.appOpenAd.e(activity);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A stale ad or a thrown exception returns false without calling reportShowFailed.
        return false;
    }

    @Override
    public final boolean showInView(ViewGroup viewGroup, int theme, boolean fullScreen, AdItemCallback adItemCallback) {
        // App-open ads are only shown full screen, so in-view display always reports false.
        return false;
    }
}
