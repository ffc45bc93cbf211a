package com.chat.aitiming;

import static org.junit.Assert.assertEquals;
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

    @Before
    public void setUp() throws Exception {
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
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void firstRunLeadsFromSplashToWelcome() throws Exception {
        assertTrue(launchAndFollow(5) instanceof StartActivity);
    }

    @Test
    public void laterRunLeadsToMainWithItsTwoTabs() throws Exception {
        PrefsManager.getInstance().preferences.edit().putBoolean("key_new", false).commit();
        MainActivity main = (MainActivity) launchAndFollow(7);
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
