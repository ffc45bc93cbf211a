/*
 * Receives the interstitial load result and stores it on the owning InterstitialAdObject.
 */
package ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdObject owner;

    public InterstitialLoadCallback(InterstitialAdObject interstitialAdObject) {
        this.owner = interstitialAdObject;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Failure clears loaded and drops any held ad, so a later showAd reports the -600 failure.
        this.owner.reportLoadFailed(String.valueOf(loadAdError.a));
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The ad is stored before success is reported, so a listener reacting to success can show
        // it straight away.
        this.owner.interstitialAd = interstitialAd;
        this.owner.reportLoadSuccess();
    }
}
