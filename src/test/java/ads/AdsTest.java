/*
 * Robolectric tests of AdManager and the screens that use it. Each test resets the fixtures, takes
 * the AdManager singleton and the preferences store, and registers on the EventBus. Load results
 * then arrive in events as "loaded <place>" or "failed <place>", next to the show callbacks that
 * record() notes. config() rewrites the stored ad config JSON by plain text replacement and
 * re-runs init. Tests use it to blank a source id so that source fails, or to change a place's
 * sources.
 */
package ads;

import static android.os.Looper.getMainLooper;
import static com.chat.aitiming.Fixtures.idle;
import static com.chat.aitiming.Fixtures.reset;
import static com.chat.aitiming.Fixtures.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdView;
import com.chat.aitiming.MainActivity;
import com.chat.aitiming.R;
import com.chat.aitiming.activity.ChatActivity;
import com.chat.aitiming.activity.SplashActivity;
import com.chat.aitiming.ads.R$id;
import com.chat.aitiming.ads.event.LoadAdsFailedEvent;
import com.chat.aitiming.ads.event.LoadAdsSuccessEvent;
import com.chat.aitiming.ads.nativeads.full.NativeIntAd;
import com.chat.aitiming.language.LanguageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import adconfig.AdConfig;
import ads2.AdObject;
import ads2.InterstitialAdObject;
import ads2.RewardedAdObject;
import ads2.TopOnInterstitialAdapter;
import callbacks.AdCallback;
import multidex.CommonUtils;
import prefs.PreferencesStore;
import prefs.PrefsManager;
import standin.StandInServer;

/** The ad layer from the app's start (MyApp up): load, show, native views, clicks, subscribers. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Tests replace this id with an empty string in the config so the source that uses it fails to
     * load.
     */
    private static final String ADMOB_INT = "ca-app-pub-3940256099942544/1033173712";
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private AdManager manager;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        reset();
        manager = AdManager.getInstance();
        prefs = PreferencesStore.getInstance().preferences;
        // The default EventBus is shared by the whole process; tearDown unregisters so a finished
        // test's instance gets no later test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(LoadAdsSuccessEvent e) {
        events.add("loaded " + e.adPlaceId);
    }

    @Subscribe
    public void on(LoadAdsFailedEvent e) {
        events.add("failed " + e.adPlaceId);
    }

    /**
     * Each callback appends one word, so the asserted list shows the order in which shown,
     * clicked, closed and show failures came.
     */
    private AdCallback record() {
        return new AdCallback() {
            public void onAdShown() { events.add("shown"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdFailed(String code) { events.add("show failed " + code); }
        };
    }

    /** The stored ad config with each (from, to) replaced. */
    private void config(String... edits) {
        // The edits come in (from, to) pairs, and String.replace changes every occurrence; an odd
        // count throws on edits[i + 1].
        String json = prefs.getString(AdConfig.KEY_CONFIG, null);
        for (int i = 0; i < edits.length; i += 2) json = json.replace(edits[i], edits[i + 1]);
        // commit writes synchronously, so the edited config is stored before manager.init() runs.
        prefs.edit().putString(AdConfig.KEY_CONFIG, json).commit();
        manager.init();
    }

    private static Activity screen() {
        // A plain Activity taken through setup, as the host that shows need.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aFailedSourceMovesTheWaterfallOnByPriorityAndResultsAreAnnounced() {
        // The three blanked ids leave enter with a later source, which turns out to be the TopOn
        // one, and start with none. Hence one load succeeds and one fails, announced in the order
        // of the load calls.
        config(ADMOB_INT, "", "ca-app-pub-3940256099942544/9257395921", "", "YOUR_TOPON_START_PLACEMENT_ID", "");
        manager.load("enter", false, null);
        manager.load("start", false, null);
        idle();
        assertTrue(manager.getCachedAd("enter") instanceof TopOnInterstitialAdapter);
        assertNull(manager.getCachedAd("start"));
        assertEquals(Arrays.asList("loaded enter", "failed start"), events);
    }

    @Test
    public void aPlaceWithNoSourcesFailsItsLoadAndShow() {
        // Replacing the start place's opening text inserts a place "empty" with status 1 and no
        // sources just before it. Its show fails with code -100, and the untouched start place
        // still loads.
        config("{\"id\": \"start\"", "{\"id\": \"empty\", \"status\": 1, \"sources\": []}, {\"id\": \"start\"");
        manager.showAdForPlace(screen(), "empty", true, record());
        manager.load("start", false, null);
        idle();
        assertEquals(Arrays.asList("show failed -100", "loaded start"), events);
    }

    @Test
    public void aPlaceStaysLoadingWhileItsNextSourceLoads() {
        // The priority 3 source gets network "banner" and no type, so enter must go on to another
        // source. The second load call comes while the first is under way, and only one "loaded
        // enter" is announced.
        config("\"network\": \"int\", \"type\": \"int\", \"priority\": 3", "\"network\": \"banner\", \"priority\": 3");
        manager.load("enter", false, null);
        manager.load("enter", false, null);
        idle();
        assertEquals(Arrays.asList("loaded enter"), events);
    }

    @Test
    public void aChatShortcutShowsTheEnterInterstitialThenTheChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        List<FirebaseAnalytics.Event> logged = FirebaseAnalytics.getInstance(main).events;
        // Cleared here so the checks below see only what the click and the ad's show log.
        logged.clear();
        InterstitialAdObject ad = (InterstitialAdObject) manager.getCachedAd("enter");
        // Style 1 is what enter's first ad takes while its show counter is still 0.
        assertEquals(1, ad.style);
        main.findViewById(R.id.writing_one_tv).performClick();
        // Clicking the ad records the click for "admob" and logs the enter_click event.
        ad.interstitialAd.click();
        idle();
        assertTrue(logged.stream().map(e -> e.name).collect(Collectors.toList()).containsAll(Arrays.asList("enter_show", "enter_click")));
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After this one show, enter's counter with suffix 0 reads 1.
        assertEquals(1, prefs.getInt("key_ad_place_prefix_enter_0", 0));
        assertEquals(1, CommonUtils.getCurrentClickCount("admob"));
        // The stored time equals elapsedRealtime() read after idle(), so the click was stamped
        // with that same clock value.
        assertEquals(SystemClock.elapsedRealtime(), CommonUtils.getLastClickTime("admob"));
        assertTrue(ShadowLog.getLogsForTag("AdLog").stream().anyMatch(l -> l.msg.contains("\"event\":\"click\"")));
        // The next ad of the place takes the next style of its rotation.
        manager.load("enter", false, null);
        idle();
        // Worked example of the rotation: counter 0 gave style 1, and counter 1 now gives style 5.
        assertEquals(5, manager.getCachedAd("enter").style);
    }

    @Test
    public void aLaterRunShowsTheOpenAdThenMain() throws Exception {
        StandInServer server = standIn();
        // key_new false makes this a later run rather than the first.
        PrefsManager.getInstance().preferences.edit().putBoolean("key_new", false).commit();
        // The ad SDK's setup finishes after the splash starts (AppStartTest: before): the splash waits for it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Seven seconds of main-looper time cover the splash's wait, the start ad's show and the
        // move to MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        server.stop();
        // start's counter with suffix 0 at 1 shows the open ad was shown once.
        assertEquals(1, prefs.getInt("key_ad_place_prefix_start_0", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRewardedAdLoadsOnDemandAndReportsItsShow() {
        Activity screen = screen();
        idle();
        // No reward ad is cached yet, so the call returns false; the ad is loaded and shown on the
        // tasks run below.
        assertFalse(manager.showAdForPlace(screen, "reward", true, record()));
        shadowOf(getMainLooper()).runOneTask(); // loaded, and shown over the screen
        shadowOf(getMainLooper()).runOneTask(); // reported shown
        ((RewardedAdObject) manager.showingAd).rewardedAd.click();
        // idle() after the click lets the ad close, giving "closed" as the last entry.
        idle();
        assertEquals(Arrays.asList("loaded reward", "shown", "clicked", "closed"), events);
    }

    @Test
    public void cachedAdsExpireAfterTheirObjectsTimes() {
        manager.load("enter", false, null);
        manager.load("start", false, null);
        idle();
        AdObject enter = manager.getCachedAd("enter"), start = manager.getCachedAd("start");
        // Moving both load times back 58 minutes expires enter but not start. The extra 182
        // minutes below, 240 in all, expires start too, so start's lifetime lies between 58 and
        // 240 minutes.
        enter.loadTime -= 58 * 60 * 1000L;
        start.loadTime -= 58 * 60 * 1000L;
        assertFalse(manager.isAdReady("enter"));
        assertTrue(manager.isAdReady("start"));
        start.loadTime -= 182 * 60 * 1000L;
        assertFalse(manager.isAdReady("start"));
    }

    @Test
    public void theChatTabShowsAnAdMobNativeAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TextView title = main.chatFragment.nativeAdView.findViewById(R$id.ad_native_title);
        assertEquals("Native ad", title.getText().toString());
        // A click on the title counts as a click on the ad: chat's counter with suffix 0 and
        // admob's click count each reach 1.
        title.performClick();
        assertEquals(1, prefs.getInt("key_ad_place_prefix_chat_0", 0));
        assertEquals(1, CommonUtils.getCurrentClickCount("admob"));
    }

    @Test
    public void theLanguagePickerShowsATopOnNativeAdWhenAdMobHasNone() {
        // Blanking this id leaves no AdMob native ad, so the picker's native_ad_view gets a TopOn
        // ATNativeAdView.
        config("ca-app-pub-3940256099942544/2247696110", "");
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        idle();
        ATNativeAdView ad = (ATNativeAdView) ((android.view.ViewGroup) picker.findViewById(R.id.native_ad_view)).getChildAt(0);
        assertEquals("Native ad", ((TextView) ad.findViewById(R$id.ad_native_title)).getText().toString());
        ad.performClick();
        assertEquals(1, CommonUtils.getCurrentClickCount("topon"));
        // The one ad it loaded is on screen, so none is left to open full screen.
        assertFalse(manager.showingAd.showAd(picker));
    }

    @Test
    public void aFullScreenNativeAdClosesByCountdownOrCloseButtonByStyle() {
        // With both ids blanked, enter falls to a source whose show opens NativeIntAd full screen.
        config(ADMOB_INT, "", "YOUR_TOPON_ENTER_PLACEMENT_ID", "");
        Activity screen = screen();
        // Shows so far 1: style 5 with a close button; 2: style 3 with a countdown.
        for (int shows = 1; shows <= 2; shows++) {
            // With the choreographer paused the countdown cannot run, so a click on its view does
            // not yet close the ad.
            ShadowChoreographer.setPaused(true);
            // Sets enter's counter with suffix 2 to the number of shows so far, which picks the
            // style for the ad loaded next.
            prefs.edit().putInt("key_ad_place_prefix_enter_2", shows).commit();
            manager.load("enter", false, null);
            idle();
            events.clear();
            assertTrue(manager.showAdForPlace(screen, "enter", false, record()));
            // The show only starts an intent, so the NativeIntAd screen is built from that intent
            // to reach its views.
            ActivityController<NativeIntAd> controller = Robolectric.buildActivity(NativeIntAd.class, shadowOf(screen).getNextStartedActivity()).setup();
            View close = controller.get().findViewById(shows == 1 ? R$id.ad_native_close : R$id.ad_native_circle_progress_view);
            close.performClick();
            // The close button finishes at once (shows 1); the countdown view does not (shows 2).
            assertEquals(shows == 1, controller.get().isFinishing());
            ShadowChoreographer.setPaused(false);
            // Five seconds with the choreographer running let the countdown end, after which a
            // click on either view finishes the screen.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            close.performClick();
            assertTrue(controller.get().isFinishing());
            controller.destroy();
            assertEquals(Arrays.asList("shown", "closed"), events);
        }
    }

    @Test
    public void aPlatformClickedUpToTheSetLimitIsSkippedOnTheNextLoad() {
        // A limit of 1 with admob's count already at 1, clicked just now, puts admob at its limit,
        // so this load takes the TopOn source.
        prefs.edit().putInt("key_ad_max_clicks", 1).commit();
        CommonUtils.saveCurrentClickCount("admob", 1);
        CommonUtils.saveLastClickTime("admob", SystemClock.elapsedRealtime());
        manager.load("enter", false, null);
        idle();
        assertTrue(manager.getCachedAd("enter") instanceof TopOnInterstitialAdapter);
    }

    @Test
    public void subscribersGetNoAds() {
        manager.load("enter", false, null);
        idle();
        // Cleared so the loaded enter result does not count; only what happens once subscribed is
        // checked.
        events.clear();
        // setSubscribed commits synchronously, so the flag is on disk before the show below reads
        // it.
        status.NetworkUtils.setSubscribed(true);
        assertFalse(manager.showAdForPlace(screen(), "enter", true, record()));
        manager.load("home", false, null);
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        idle();
        // Subscribed, the show fails with code -600, the home load is announced as failed, and the
        // picker hides its native ad view.
        assertEquals(Arrays.asList("show failed -600", "failed home"), events);
        assertEquals(View.GONE, picker.findViewById(R.id.native_ad_view).getVisibility());
    }
}
