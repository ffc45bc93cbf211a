/*
 * Each test builds MainActivity directly with an empty intent after resetting shared static state,
 * then acts on it through clicks, broadcasts, Back or the application's onStart. Clicks go through
 * Fixtures.click, so every assertion reads the intent that click recorded. The update test
 * rebuilds the screen after setting the install status, since the check runs as the screen starts,
 * and the background test starts the local server itself because setUp does not.
 */
package com.chat.aitiming;

import static com.chat.aitiming.Fixtures.idle;
import static com.chat.aitiming.Fixtures.reset;
import static com.chat.aitiming.Fixtures.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.chat.aitiming.activity.HistoryActivity;
import com.chat.aitiming.activity.ProActivity;
import com.chat.aitiming.activity.SettingActivity;
import com.chat.aitiming.activity.SplashActivity;
import com.chat.aitiming.app.MyApp;
import com.google.android.play.core.appupdate.e_2;
import com.sanojpunchihewa.updatemanager.UpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.AdManager;
import prefs.PrefsManager;
import standin.StandInServer;

/** The main screen as the splash opens it: its buttons, update check, ads, Back and the return from background. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void setUp() {
        reset();
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        // Drops intents started during setup, so each click below reads only what it started.
        shadowOf(main).clearNextStartedActivities();
    }

    private Intent click(int id) {
        return Fixtures.click(main, id);
    }

    @Test
    public void buttonsOpenHistoryProSettingsAndShare() {
        assertEquals(HistoryActivity.class.getName(), click(R.id.main_history_iv).getComponent().getClassName());
        Intent pro = click(R.id.main_pro_llyt);
        assertEquals(ProActivity.class.getName(), pro.getComponent().getClassName());
        // The plans' prices and offer tokens, as the billing stand-in gave them to the main screen.
        for (String key : new String[] {"weekMoney", "monthMoney", "monmoStr", "yearMoney", "yearmoStr", "weekToken", "monthToken", "yearToken"}) {
            // Every listed extra must be present and non-empty; the keys are the ones this screen
            // hands to ProActivity.
            assertFalse(key, pro.getStringExtra(key).isEmpty());
        }
        assertEquals(SettingActivity.class.getName(), click(R.id.main_setting_iv).getComponent().getClassName());
        Intent chooser = click(R.id.main_share_iv);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.chat.aitiming"));
    }

    @Test
    public void updateCheckRunsAndInstallStateListenerIsRegistered() {
        // An update downloaded before (install status 11) is installed by the check at start...
        UpdateManager.x = null;
        e_2.installStatus = 11;
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        assertEquals(1, UpdateManager.x.u.installs);
        // ...and one that finishes downloading later, by the install-state listener.
        Intent status = new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS").putExtra("install.status", 11);
        RuntimeEnvironment.getApplication().sendBroadcast(status);
        idle();
        // The broadcast adds a second install to the one made at start, so the count reads 2.
        assertEquals(2, UpdateManager.x.u.installs);
    }

    @Test
    public void adsLoadOnResumeAndBackSendsTaskBack() {
        assertTrue(AdManager.getInstance().isAdReady("reward"));
        // Back moves the task behind others instead of finishing the activity.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void returnFromBackgroundShowsCachedOpenAdElseStartsSplash() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertTrue(AdManager.getInstance().isAdReady("start"));
        // Calling onStart directly stands for the process coming back to the foreground.
        app.onStart(ProcessLifecycleOwner.get());
        idle();
        assertEquals("start", AdManager.getInstance().showingAd.placeId);
        // With a cached start ad shown, no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        // With the loaded ads emptied there is no open ad to show, so the same call starts the
        // splash instead.
        AdManager.getInstance().loadedAds.clear();
        // Marks a later run, so the splash built below does not take the first-run path to
        // StartActivity.
        PrefsManager.getInstance().preferences.edit().putBoolean("key_new", false).commit();
        app.onStart(ProcessLifecycleOwner.get());
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("action_loading", splash.getStringExtra("bundle_key_action"));
        // The splash shows the start ad and closes, back onto the screen the user left.
        StandInServer server = standIn();
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Seven seconds, as in the later-run launch test, gives the splash time to load and show
        // the start ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        server.stop();
        assertEquals("start", AdManager.getInstance().showingAd.placeId);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
