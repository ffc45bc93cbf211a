package com.chat.aitiming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ClickUtils;
import com.chat.aitiming.db.bean.SessionTable;
import com.google.android.play.core.appupdate.e_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sanojpunchihewa.updatemanager.UpdateManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import ads.AdManager;
import app.rating.RatingPopupManager;
import app.rating.TtsHolder;
import dao.MessageDao;
import dao.SessionDao;
import database.DatabaseHolder;
import entity.MessageTable;
import prefs.PreferencesStore;
import standin.StandInServer;
import veldavex.DebouncedClickListener;

/** What the app's tests share: the app-wide state reset, the stand-in server, idling, taps and saved chats. */
public final class Fixtures {
    private Fixtures() {
    }

    /**
     * Clears the app-wide state that outlives one test: the ad cache, the update manager, the billing
     * stand-in's purchases, the click guards, the speech engine, the rating popup, the logged events.
     */
    public static void reset() {
        // Robolectric keeps static fields between tests in the same process, so each one is put
        // back by hand.
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastId", 0);
        UpdateManager.x = null;
        e_2.installStatus = 0;
        BillingClientImpl.clearPurchasesForTest();
        // A guard left disabled would swallow a test's first tap.
        DebouncedClickListener.clickEnabled = true;
        TtsHolder.tts = null;
        RatingPopupManager.INSTANCE = null;
        // Event counts such as "open_show" must start from zero.
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.clear();
    }

    /** Starts the stand-in server and points the IP lookup and the chat stream at it. */
    public static StandInServer standIn() throws IOException {
        StandInServer server = new StandInServer();
        // commit, not apply, so the URLs are written before any screen reads them.
        PreferencesStore.getInstance().preferences.edit().putString("key_ip_lookup_url", server.url("/json"))
                .putString("key_chat_url", server.url("/chat_stream")).commit();
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity an intent names, as the system does, and idles. */
    public static Activity start(Intent intent) {
        try {
            // A null intent, or one without a component, fails here with a NullPointerException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume and makes the activity visible. idle then runs
            // the work those steps posted.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Keeps the checked exception off every caller while still failing the test.
            throw new AssertionError(e);
        }
    }

    /** Clicks a view and returns what the screen started. */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // Null when nothing was started. Each call takes the next started intent off the queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Scrolls a list to a row and taps the row. */
    public static void tap(RecyclerView list, int position) {
        // A row that is not laid out has no view holder, so the list scrolls and lays out before
        // the lookup.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    public static SessionDao sessions() {
        return DatabaseHolder.getInstance().database.getSessionDao();
    }

    public static MessageDao messages() {
        return DatabaseHolder.getInstance().database.getMessageDao();
    }

    /** Saves a session with one question and its answer, as a chat does; returns its id. */
    public static int saveSession(String question, String answer) {
        sessions().insert(new SessionTable(question, answer, 0, 0, 1L, 2L));
        // The id is read back as the last session, so no other session may be inserted in between.
        int id = sessions().getLast().id;
        messages().insert(new MessageTable(id, 1, question, 0, 0, 1L, 2L));
        messages().insert(new MessageTable(id, 2, answer, 0, 0, 1L, 2L));
        return id;
    }
}
