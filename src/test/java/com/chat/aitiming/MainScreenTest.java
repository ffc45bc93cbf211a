package com.chat.aitiming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.ClickUtils;
import com.chat.aitiming.activity.HistoryActivity;
import com.chat.aitiming.activity.ProActivity;
import com.chat.aitiming.activity.SettingActivity;
import com.chat.aitiming.activity.SplashActivity;
import com.chat.aitiming.app.MyApp;
import com.google.android.play.core.appupdate.e_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sanojpunchihewa.updatemanager.UpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.AdManager;
import prefs.PreferencesStore;
import prefs.PrefsManager;
import standin.StandInServer;
import veldavex.DebouncedClickListener;

/** The main screen as the splash opens it: its buttons, update check, ads, Back and the return from background. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    /** Clears the app-wide state that outlives one test: the ad cache, the update manager, the click guards, the logged events. */
    public static void resetStatics() throws Exception {
        java.lang.reflect.Field f = AdManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        UpdateManager.x = null;
        e_2.installStatus = 0;
        DebouncedClickListener.clickEnabled = true;
        f = ClickUtils.class.getDeclaredField("lastId");
        f.setAccessible(true);
        f.set(null, 0);
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.clear();
    }

    @Before
    public void setUp() throws Exception {
        resetStatics();
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenHistoryProSettingsAndShare() {
        assertEquals(HistoryActivity.class.getName(), click(R.id.main_history_iv).getComponent().getClassName());
        Intent pro = click(R.id.main_pro_llyt);
        assertEquals(ProActivity.class.getName(), pro.getComponent().getClassName());
        // The plans' prices and offer tokens, as the billing stand-in gave them to the main screen.
        for (String key : new String[] {"weekMoney", "monthMoney", "monmoStr", "yearMoney", "yearmoStr", "weekToken", "monthToken", "yearToken"}) {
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, UpdateManager.x.u.installs);
        // ...and one that finishes downloading later, by the install-state listener.
        Intent status = new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS").putExtra("install.status", 11);
        RuntimeEnvironment.getApplication().sendBroadcast(status);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, UpdateManager.x.u.installs);
    }

    @Test
    public void adsLoadOnResumeAndBackSendsTaskBack() {
        assertTrue(AdManager.getInstance().isAdReady("reward"));
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void returnFromBackgroundShowsCachedOpenAdElseStartsSplash() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertTrue(AdManager.getInstance().isAdReady("start"));
        app.onStart(ProcessLifecycleOwner.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("start", AdManager.getInstance().showingAd.placeId);
        assertNull(shadowOf(main).getNextStartedActivity());

        AdManager.getInstance().loadedAds.clear();
        PrefsManager.getInstance().preferences.edit().putBoolean("key_new", false).commit();
        app.onStart(ProcessLifecycleOwner.get());
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("action_loading", splash.getStringExtra("bundle_key_action"));
        // The splash shows the start ad and closes, back onto the screen the user left.
        StandInServer server = new StandInServer();
        PreferencesStore.getInstance().preferences.edit().putString("key_ip_lookup_url", server.url("/json")).commit();
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        server.stop();
        assertEquals("start", AdManager.getInstance().showingAd.placeId);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
