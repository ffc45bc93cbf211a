package com.chat.aitiming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.chat.aitiming.activity.SplashActivity;
import com.chat.aitiming.activity.StartActivity;
import com.chat.aitiming.app.MyApp;
import com.chat.aitiming.fragments.AiFragment;
import com.chat.aitiming.fragments.ChatFragment;
import com.chat.aitiming.language.LanguageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import prefs.PreferencesStore;
import prefs.PrefsManager;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StandInServer server;
    private Activity splash;

    @Before
    public void setUp() throws Exception {
        MainScreenTest.resetStatics();
        server = new StandInServer();
        PreferencesStore.getInstance().preferences.edit().putString("key_ip_lookup_url", server.url("/json")).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launches the manifest's launcher activity and waits; returns the activity it started. */
    private Activity launchAndFollow(long seconds) throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.chat.aitiming");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(SplashActivity.class, launcher);
        splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void firstRunLeadsFromSplashToWelcome() throws Exception {
        Activity start = launchAndFollow(5);
        assertTrue(start instanceof StartActivity);
        assertTrue(splash.isFinishing());
        // "Go" clears the first-run flag and opens the language picker, whose "Done" opens the main screen.
        start.findViewById(R.id.go_main_tv).performClick();
        assertFalse(PrefsManager.getInstance().preferences.getBoolean("key_new", true));
        Intent pick = shadowOf(start).getNextStartedActivity();
        Activity language = Robolectric.buildActivity(LanguageActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        language.findViewById(R.id.btn_done).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunLeadsToMainWithItsTwoTabs() throws Exception {
        PrefsManager.getInstance().preferences.edit().putBoolean("key_new", false).commit();
        // The ad SDK's setup has finished before the splash starts.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = (MainActivity) launchAndFollow(7);
        // The open ad showed once, then the main screen opened once.
        assertEquals(1, FirebaseAnalytics.getInstance(main).events.stream().filter(e -> e.name.equals("open_show")).count());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_chat_rbt).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ChatFragment);
        main.findViewById(R.id.main_ai_rbt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments.get(1) instanceof AiFragment);
        assertTrue(((AiFragment) main.fragments.get(1)).isVisible());
        assertTrue(main.chatFragment.isHidden());
    }
}
