/*
 * Receives the app-open load result and stores it on the owning AppOpenAdObject, switching its
 * loaded state through the base report methods.
 */
package ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdObject owner;

    public AppOpenLoadCallback(AppOpenAdObject appOpenAdObject) {
        this.owner = appOpenAdObject;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Failure clears loaded first and then drops any held ad, so isAvailable is false
        // afterwards.
        this.owner.reportLoadFailed(String.valueOf(loadAdError.a));
        this.owner.appOpenAd = null;
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        // The ad is stored before success is reported, so a listener that reacts to success can
        // show it at once.
        this.owner.appOpenAd = appOpenAd;
        this.owner.reportLoadSuccess();
    }
}
