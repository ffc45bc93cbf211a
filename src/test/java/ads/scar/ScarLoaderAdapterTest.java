/*
 * Robolectric tests of ScarLoaderAdapter. Signals fetched for interstitial and rewarded ad unit
 * ids reach the listener, and later loads of those ids carry the same query info. A load with an
 * empty id fails and keeps no loader. Each load reports through the inner Handler, which appends
 * to events, so the string shows how many loads ended and how.
 */
package ads.scar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdUnitInfo;
import loaders.ScarInterstitialLoader;
import loaders.ScarRewardedLoader;

@RunWith(RobolectricTestRunner.class)
public class ScarLoaderAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * An anonymous AdapterFactory subclass that overrides nothing.
     */
    private final ScarLoaderAdapter adapter = new ScarLoaderAdapter(new adapters.AdapterFactory<adapters.AdSignal>() {});
    private final StringBuilder events = new StringBuilder();

    @Test
    public void loadsEachFormatWithTheQueryInfoHandedToTheListener() {
        Map<String, String> signals = new HashMap<>();
        // signals::putAll is the listener, so every id gets one signal entry: two ids give two
        // entries.
        adapter.getSCARSignals(context, new String[] {"int-1"}, new String[] {"rew-1"}, signals::putAll);
        assertEquals(2, signals.size());

        adapter.loadInterstitialAd(context, new AdUnitInfo("int-1"), new Handler());
        adapter.loadRewardedAd(context, new AdUnitInfo("rew-1"), new Handler());
        // The loads finish on the main looper, so nothing is stored in loadedAds until it is
        // idled.
        assertTrue(adapter.loadedAds.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        ScarInterstitialLoader interstitial = (ScarInterstitialLoader) adapter.loadedAds.get("int-1");
        ScarRewardedLoader rewarded = (ScarRewardedLoader) adapter.loadedAds.get("rew-1");
        // Each loader's query text equals the signal sent for its id, so a load reuses what the
        // signal step produced.
        assertEquals(signals.get("int-1"), interstitial.queryInfo.getQuery());
        assertEquals(signals.get("rew-1"), rewarded.queryInfo.getQuery());
        assertEquals("loaded loaded ", events.toString());
    }

    @Test
    public void failedLoadKeepsNoLoader() {
        // An empty ad unit id makes the load fail.
        adapter.loadInterstitialAd(context, new AdUnitInfo(""), new Handler());
        shadowOf(Looper.getMainLooper()).idle();

        // A failed load leaves no entry under its id, and only "failed " was noted.
        assertFalse(adapter.loadedAds.containsKey(""));
        assertEquals("failed ", events.toString());
    }

    /** Notes how each load ended. */
    private class Handler implements ScarInterstitialAdHandler, ScarRewardedAdHandler {
        @Override
        public void onAdLoaded() {
            // One class implements both handler interfaces, so the same events record serves
            // interstitial and rewarded loads.
            events.append("loaded ");
        }

        @Override
        public void onAdFailedToLoad(int code, String message) {
            events.append("failed ");
        }
    }
}
