/*
 * Robolectric tests of the history screen. Each test clears shared state, seeds sessions with
 * saveSession, then opens HistoryActivity from the intent that the main screen's History click
 * produces. The screen is therefore reached the same way a user reaches it. The row, title and
 * openMenu helpers find views by adapter position, so the list must already be laid out, which is
 * why idle() follows each setup. The tests read the activity's adapter, popup windows and
 * selectedPosition directly, and check the database through sessions() and messages() after each
 * rename, delete or reopened chat.
 */
package com.chat.aitiming.activity;

import static com.chat.aitiming.Fixtures.click;
import static com.chat.aitiming.Fixtures.idle;
import static com.chat.aitiming.Fixtures.messages;
import static com.chat.aitiming.Fixtures.reset;
import static com.chat.aitiming.Fixtures.saveSession;
import static com.chat.aitiming.Fixtures.sessions;
import static com.chat.aitiming.Fixtures.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.aitiming.MainActivity;
import com.chat.aitiming.R;
import com.chat.aitiming.db.bean.SessionTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import standin.StandInServer;

/** The history screen, reached from the main screen's History button. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Kept so a test can drive the lifecycle, for example pausing and resuming to make the screen
     * reload sessions saved after it opened.
     */
    private ActivityController<HistoryActivity> history;

    @Before
    public void setUp() {
        // Runs before every test so that sessions and messages from one test cannot appear in
        // another's list or counts.
        reset();
    }

    private HistoryActivity openHistory() {
        // Main is built first because the history intent is whatever its History button click
        // returns; idle() lets its queued startup work finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        history = Robolectric.buildActivity(HistoryActivity.class, click(main, R.id.main_history_iv)).setup();
        idle();
        return history.get();
    }

    private static View row(HistoryActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.hisroty_rv);
        // findViewHolderForAdapterPosition returns null for a position not laid out, so asking for
        // a missing row fails here with a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(HistoryActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.history_title_tv)).getText().toString();
    }

    private static void openMenu(HistoryActivity activity, int position) {
        // The option icon shows the row menu popup; idle() processes the show before callers read
        // menuWindow.
        row(activity, position).findViewById(R.id.histroy_option_iv).performClick();
        idle();
    }

    @Test
    public void listsSavedSessionsNewestFirstWithAnEmptyViewWhenThereAreNone() {
        HistoryActivity activity = openHistory();
        RecyclerView rv = activity.findViewById(R.id.hisroty_rv);
        // With no sessions saved, the adapter's empty layout is the only child the RecyclerView
        // holds.
        assertTrue(activity.adapter.hasEmptyView());
        assertEquals(activity.adapter.getEmptyLayout(), rv.getChildAt(0));

        saveSession("Older?", "Old answer");
        saveSession("Newer?", "New answer");
        // The list is expected to reload on resume, so the two sessions saved after opening appear
        // without rebuilding the activity.
        history.pause().resume();
        idle();
        assertFalse(activity.adapter.hasEmptyView());
        assertEquals(2, rv.getChildCount());
        // Newest first: "Newer?" was saved second, so it takes position 0 and "Older?" moves to 1.
        assertEquals("Newer?", title(activity, 0));
        assertEquals("Old answer", ((TextView) row(activity, 1).findViewById(R.id.history_content_tv)).getText().toString());
        assertEquals("Older?", title(activity, 1));
    }

    @Test
    public void tappingASessionReopensItInChatWithItsMessagesAndContext() throws Exception {
        // Started so the follow-up sent in chat gets an answer; it is stopped only after
        // awaitAnswer returns.
        StandInServer server = standIn();
        int reopened = saveSession("Capital of France?", "Paris.");
        saveSession("Other?", "Other.");
        HistoryActivity activity = openHistory();
        // Row 1 is the older session, "Capital of France?", because the list is newest first.
        row(activity, 1).performClick();
        // Under Robolectric the click only records the intent, so the test builds ChatActivity
        // from it itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        // Both the question and the answer saved for the session are loaded into the chat list.
        assertEquals(2, chat.adapter.getData().size());
        assertEquals("Capital of France?", chat.messages.get(0).getMsgTable().content);
        assertEquals("Paris.", chat.messages.get(1).getMsgTable().content);

        // A follow-up carries the reopened question and its answer as context.
        ((EditText) chat.findViewById(R.id.chat_input_edt)).setText("And of Italy?");
        chat.findViewById(R.id.chat_send_iv).performClick();
        // The request body is read from the most recent log line under the "aitiming" tag, which
        // the send is expected to write.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("aitiming");
        String body = logs.get(logs.size() - 1).msg;
        assertTrue(body, body.contains("\"query\":\"And of Italy?\""));
        assertTrue(body, body.contains("{\"question\":\"Capital of France?\",\"answer\":\"Paris.\"}"));

        // Its answer is the reopened session's latest message; the newer session keeps its own.
        ChatActivityTest.awaitAnswer(chat);
        server.stop();
        // Index 0 stays "Other.", so the new answer does not move the reopened session ahead in
        // this ordering.
        List<SessionTable> all = sessions().getAll();
        assertEquals("Other.", all.get(0).firstName);
        assertEquals(reopened, all.get(1).id);
        // Message 3 is the follow-up's answer (0 question, 1 answer, 2 follow-up, 3 its answer),
        // and it becomes the session's firstName.
        assertEquals(chat.messages.get(3).getMsgTable().content, all.get(1).firstName);
        assertTrue(all.get(1).firstName.contains("And of Italy?"));
    }

    @Test
    public void rowMenuOpensOptionsAtTheBottomDimmedWhoseRenameNeedsANameAndRenamesInListAndDatabase() {
        // "First?" is older, so it sits at position 1, the row whose menu is opened below.
        int id = saveSession("First?", "A");
        saveSession("Second?", "B");
        HistoryActivity activity = openHistory();
        openMenu(activity, 1);
        assertTrue(activity.menuWindow.isShowing());
        // selectedPosition records the row whose option icon was tapped, which rename and delete
        // act on.
        assertEquals(1, activity.selectedPosition);
        WindowManager.LayoutParams popup = (WindowManager.LayoutParams) activity.menuWindow.getContentView().getRootView().getLayoutParams();
        assertEquals(Gravity.BOTTOM, popup.gravity);
        // The activity window is dimmed to alpha 0.6 while the menu shows; the zero delta demands
        // the exact value.
        assertEquals(0.6f, activity.getWindow().getAttributes().alpha, 0f);
        activity.menuWindow.getContentView().findViewById(R.id.history_pop_rename_tv).performClick();
        idle();
        assertFalse(activity.menuWindow.isShowing());
        assertTrue(activity.renameWindow.isShowing());
        View view = activity.renameWindow.getContentView();
        EditText input = view.findViewById(R.id.pop_history_rename_input_edt);
        TextView confirm = view.findViewById(R.id.pop_history_rename_confirm_tv);
        // Confirm stays disabled until the input holds text, and clearing the input disables it
        // again.
        assertFalse(confirm.isEnabled());
        input.setText("Trip");
        assertTrue(confirm.isEnabled());
        input.setText("");
        assertFalse(confirm.isEnabled());

        input.setText("Trip");
        confirm.performClick();
        idle();
        assertFalse(activity.renameWindow.isShowing());
        assertEquals("Second?", title(activity, 0));
        assertEquals("Trip", title(activity, 1));
        // getAll's index 1 is the older session, matching the list, so the renamed row is the one
        // with the saved id.
        assertEquals(id, sessions().getAll().get(1).id);
        assertEquals("Trip", sessions().getAll().get(1).name);
        assertEquals("Second?", sessions().getAll().get(0).name);
    }

    @Test
    public void deleteAfterConfirmingRemovesTheSessionAndItsMessages() {
        int kept = saveSession("First?", "A");
        int deleted = saveSession("Second?", "B");
        HistoryActivity activity = openHistory();
        // Position 0 is the newest session, "Second?", whose id is held in deleted.
        openMenu(activity, 0);
        activity.menuWindow.getContentView().findViewById(R.id.history_pop_delete_tv).performClick();
        idle();
        assertTrue(activity.deleteWindow.isShowing());
        View view = activity.deleteWindow.getContentView();
        // Closing the confirm popup dismisses it without deleting, so both sessions remain.
        view.findViewById(R.id.pop_history_delete_close_iv).performClick();
        assertEquals(2, sessions().getAll().size());

        openMenu(activity, 0);
        activity.menuWindow.getContentView().findViewById(R.id.history_pop_delete_tv).performClick();
        // The content view captured earlier is reused, so the delete popup is expected to keep the
        // same view when shown again.
        view.findViewById(R.id.pop_history_delete_confirm_tv).performClick();
        idle();
        assertFalse(activity.deleteWindow.isShowing());
        RecyclerView rv = activity.findViewById(R.id.hisroty_rv);
        assertEquals(1, rv.getChildCount());
        assertEquals("First?", title(activity, 0));
        assertEquals(1, sessions().getAll().size());
        assertEquals(kept, sessions().getAll().get(0).id);
        assertEquals(0, messages().queryBySession(deleted).size());
        // Each saveSession stores a question and an answer, so the kept session still has 2
        // messages.
        assertEquals(2, messages().queryBySession(kept).size());
    }
}
