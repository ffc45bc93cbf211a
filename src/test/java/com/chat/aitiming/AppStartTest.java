/*
 * Drives the app from its launcher intent through SplashActivity to the next screens, with the
 * shared static state reset and the local server from Fixtures running around each test. A first
 * run goes to StartActivity, whose button clears the first-run flag and leads through
 * LanguageActivity to MainActivity; a later run, with key_new already false, goes straight to
 * MainActivity after the open ad. Each screen is started from the intent the previous screen
 * recorded, because Robolectric only records a started activity and does not launch it.
 */
package com.chat.aitiming;

import static com.chat.aitiming.Fixtures.idle;
import static com.chat.aitiming.Fixtures.reset;
import static com.chat.aitiming.Fixtures.standIn;
import static com.chat.aitiming.Fixtures.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import prefs.PrefsManager;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StandInServer server;
    private Activity splash;

    @Before
    public void setUp() throws Exception {
        reset();
        server = standIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launches the manifest's launcher activity and waits; returns the activity it started. */
    private Activity launchAndFollow(long seconds) throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        splash = start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.chat.aitiming"));
        assertTrue(splash instanceof SplashActivity);
        // Advancing the main looper's clock lets the splash's delayed work run before its recorded
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return start(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstRunLeadsFromSplashToWelcome() throws Exception {
        Activity start = launchAndFollow(5);
        assertTrue(start instanceof StartActivity);
        assertTrue(splash.isFinishing());
        // "Go" clears the first-run flag and opens the language picker, whose "Done" opens the main screen.
        start.findViewById(R.id.go_main_tv).performClick();
        // The default of true means a missing key would fail here, so false shows the click stored
        // the flag.
        assertFalse(PrefsManager.getInstance().preferences.getBoolean("key_new", true));
        Activity language = start(shadowOf(start).getNextStartedActivity());
        assertTrue(language instanceof LanguageActivity);
        language.findViewById(R.id.btn_done).performClick();
        // Only the intent is checked; MainActivity is not started in this test.
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunLeadsToMainWithItsTwoTabs() throws Exception {
        // Stored before launch so the splash sees a returning user.
        PrefsManager.getInstance().preferences.edit().putBoolean("key_new", false).commit();
        // The ad SDK's setup has finished before the splash starts.
        idle();
        MainActivity main = (MainActivity) launchAndFollow(7);
        // The open ad showed once, then the main screen opened once.
        assertEquals(1, FirebaseAnalytics.getInstance(main).events.stream().filter(e -> e.name.equals("open_show")).count());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_chat_rbt).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ChatFragment);
        main.findViewById(R.id.main_ai_rbt).performClick();
        // Lets the tab switch's fragment work finish before the fragments list is inspected.
        idle();
        assertTrue(main.fragments.get(1) instanceof AiFragment);
        assertTrue(((AiFragment) main.fragments.get(1)).isVisible());
        assertTrue(main.chatFragment.isHidden());
    }
}
