/*
 * Wraps an AdMob interstitial held in interstitialAd, which InterstitialLoadCallback sets or
 * clears. A show registers the object with AdManager and attaches an
 * InterstitialFullScreenCallback, which sends SDK events back to the base report methods.
 */
package ads2;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdManager;
import callbacks.AdItemCallback;
import adconfig.AdSlotConfig;

public final class InterstitialAdObject extends AdObject {
    public InterstitialAd interstitialAd;

    public InterstitialAdObject(String placeId, AdSlotConfig adSlotConfig) {
        super(placeId, adSlotConfig);
        this.platform = "admob";
        this.network = "admob";
    }

    @Override
    public final boolean isAvailable() {
        // Depends only on loaded and loadTime; a load stays usable for 3480000 ms, which is 58
        // minutes.
        return System.currentTimeMillis() - this.loadTime < 3480000L && this.loaded;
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
                InterstitialAd interstitialAd = this.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.c(new InterstitialFullScreenCallback(this));
                }
                // If interstitialAd is null, this line throws, and the flow ends in the catch
                // below.
                this.interstitialAd.f(activity);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A stale ad or a thrown exception reaches adCallback as a show failure with code -600
        // before false is returned.
        reportShowFailed("-600");
        return false;
    }

    @Override
    public final boolean showInView(ViewGroup viewGroup, int theme, boolean fullScreen, AdItemCallback adItemCallback) {
        return false;
    }
}
