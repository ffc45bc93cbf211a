/*
 * Shows a cached native ad as a full-screen activity. show finds the loaded ad whose placement and
 * ad unit both match, stores it as AdManager's showing ad and starts this activity. onCreate then
 * reads that shared showingAd, renders it into its container and makes the close controls finish
 * the activity, and onDestroy reports the close. setShowingAd must therefore run before
 * startActivity.
 */
package com.chat.aitiming.ads.nativeads.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chat.aitiming.R;
import com.chat.aitiming.ads.R$id;

import ads.AdManager;
import ads2.AdObject;

/**
 * A native ad shown full screen, as an interstitial: closed by its close button (or the countdown
 * once it ends) or Back.
 */
public class NativeIntAd extends Activity {
    private AdObject ad;

    /**
     * Shows the cached native ad of the placement with that ad unit.
     */
    public static void show(Activity activity, String place, String unitId) {
        AdManager manager = AdManager.getInstance();
        // When no loaded ad matches both values, nothing starts and nothing is reported.
        for (AdObject cached : manager.loadedAds) {
            if (TextUtils.equals(cached.placeId, place) && TextUtils.equals(cached.config.getPlacementId(), unitId)) {
                manager.setShowingAd(cached);
                activity.startActivity(new Intent(activity, NativeIntAd.class));
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_ad_layout);
        ad = AdManager.getInstance().showingAd;
        ViewGroup container = findViewById(R.id.native_ad_container);
        // A rendering failure reports code "-600" and ends the screen. ad is cleared before finish
        // so that onDestroy does not also report a close.
        if (ad == null || !ad.showInView(container, 0, true, v -> finish())) {
            if (ad != null) {
                ad.reportShowFailed("-600");
            }
            ad = null;
            finish();
            return;
        }
        for (int id : new int[]{R$id.ad_native_close, R$id.ad_native_circle_progress_view}) {
            View view = container.findViewById(id);
            // finish is attached only to views the rendered layout left without a listener, so a
            // handler already set on the view is kept.
            if (view != null && !view.hasOnClickListeners()) {
                view.setOnClickListener(v -> finish());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.reportClosed();
        }
    }
}
