/*
 * Exercises ChatActivity against the local server from Fixtures, whose replies echo the question
 * as "You asked: …", with the last earlier question added as context. Most tests open the chat as
 * a user does, from a shortcut on the main screen's chat fragment, whose question is sent at once;
 * the prompt test builds the intent itself. awaitAnswer polls with real sleeps as well as looper
 * idling, because the reply comes from real network work while isSending stays true. Credits, the
 * paywall, message actions, ads, the speech popup and the rating popup are checked through the
 * screen's fields, the saved rows and the shared singletons.
 */
package com.chat.aitiming.activity;

import static com.chat.aitiming.Fixtures.idle;
import static com.chat.aitiming.Fixtures.messages;
import static com.chat.aitiming.Fixtures.reset;
import static com.chat.aitiming.Fixtures.sessions;
import static com.chat.aitiming.Fixtures.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.chat.aitiming.MainActivity;
import com.chat.aitiming.R;
import com.chat.aitiming.model.AiModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.rating.ConfigStore;
import app.rating.RatingPopupManager;
import app.rating.TtsHolder;
import credits.CreditManager;
import entity.MessageTable;
import events.PurchaseSuccessEvent;
import prefs.PrefsManager;
import standin.StandInServer;
import status.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        reset();
        server = standIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the main screen and taps a chat shortcut; returns the chat screen it starts. */
    private static ChatActivity openChat(int shortcut) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.chatFragment.getView().findViewById(shortcut).performClick();
        idle();
        Intent next;
        // Intents started before the chat are skipped until one names ChatActivity.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(ChatActivity.class.getName()));
        return Robolectric.buildActivity(ChatActivity.class, next).setup().get();
    }

    static void awaitAnswer(ChatActivity chat) throws InterruptedException {
        // Gives the answer up to 10 seconds, checking every 20 ms; the assertion below fails the
        // test if it is still sending then.
        long end = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(20);
            idle();
        } while (chat.isSending && System.currentTimeMillis() < end);
        assertFalse(chat.isSending);
    }

    private static void send(ChatActivity chat, String text) throws InterruptedException {
        chat.mInputEdt.setText(text);
        // Fails early if the text did not enable the send icon.
        assertTrue(chat.mSendIv.isEnabled());
        chat.mSendIv.performClick();
        awaitAnswer(chat);
    }

    private static String content(ChatActivity chat, int index) {
        // In an ordinary chat, index 0 is the first question and 1 its answer, and so on in pairs.
        return chat.messages.get(index).getMsgTable().content;
    }

    private static List<String> saved(ChatActivity chat) {
        List<String> contents = new ArrayList<>();
        // Reads the rows saved for this chat's session, so the test sees what the database holds
        // rather than the screen's list.
        for (MessageTable message : messages().queryBySession(chat.sessionId)) {
            contents.add(message.content);
        }
        return contents;
    }

    @Test
    public void aShortcutSendsItsQuestionTheAnswerStreamsInIsSavedAndCostsOneCredit() throws Exception {
        ChatActivity chat = openChat(R.id.writing_one_tv);
        // The shortcut's question is sent on opening, so the test only waits for its answer.
        String question = chat.adviceStr;
        awaitAnswer(chat);

        String answer = "You asked: " + question;
        assertEquals(answer, content(chat, 1));
        assertEquals(Arrays.asList(question, answer), saved(chat));
        // The session row's firstName takes the answer text.
        assertEquals(answer, sessions().getLast().firstName);
        // Credits start at 20, as the subscriber test shows, so one answer leaves 19 and the two
        // later sends leave 17.
        assertEquals(19, CreditManager.getCredits());
        assertEquals("19 free messages left", chat.mRemainTv.getText().toString());

        // The last question (key_free_context, 1) goes along as context.
        chat.mInputEdt.setText("And then?");
        // No wait here: the next line types while this answer is still streaming.
        chat.mSendIv.performClick();
        // Blank input typed while the answer streams stays unsendable when it ends.
        chat.mInputEdt.setText("   ");
        awaitAnswer(chat);
        assertFalse(chat.mSendIv.isEnabled());
        // Index 3 is the second answer; its context is the first question.
        assertEquals("You asked: And then? (after 1 earlier question(s), the last: " + question + ")", content(chat, 3));
        send(chat, "Why?");
        // Only the last question goes along, so "Why?" carries "And then?" and not the shortcut's
        // question.
        assertEquals("You asked: Why? (after 1 earlier question(s), the last: And then?)", content(chat, 5));
        assertEquals(17, CreditManager.getCredits());
    }

    @Test
    public void aSubscriberPaysNoCreditAndSeesNoCounter() throws Exception {
        // Set before the chat opens, so the counter is hidden from the start.
        NetworkUtils.setSubscribed(true);
        ChatActivity chat = openChat(R.id.ask_any_question_rlyt);
        assertEquals(View.GONE, chat.mRemainTv.getVisibility());
        send(chat, "Hi");
        assertEquals(20, CreditManager.getCredits());
    }

    @Test
    public void atNoCreditsThePaywallOffersTheRewardedAdAndPro() throws Exception {
        // With zero credits before opening, the shortcut's question is not sent and the paywall
        // shows instead.
        PrefsManager.getInstance().preferences.edit().putInt("key_current_credits", 0).commit();
        ChatActivity chat = openChat(R.id.writing_one_tv);
        idle();
        assertTrue(chat.paywallPopup.isShowing());
        assertTrue(chat.messages.isEmpty());

        chat.paywallPopup.getContentView().findViewById(R.id.ad_pop_watch_ad_llyt).performClick();
        assertFalse(chat.paywallPopup.isShowing());
        idle();
        // The rewarded ad grants 5 credits and the counter shows them; the credits dialog is not
        // opened along the way.
        assertEquals(5, CreditManager.getCredits());
        assertEquals("5 free messages left", chat.mRemainTv.getText().toString());
        assertFalse(chat.creditsDialog.isShowing());

        // Tapping the counter brings the paywall back.
        chat.mRemainTv.performClick();
        idle();
        chat.paywallPopup.getContentView().findViewById(R.id.ad_pop_pay_llyt).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // A purchase event on the default EventBus hides the counter without reopening the screen.
        EventBus.getDefault().post(new PurchaseSuccessEvent());
        assertEquals(View.GONE, chat.mRemainTv.getVisibility());
    }

    @Test
    public void anAnswerIsCopiedReadSharedAndDeleted() throws Exception {
        ChatActivity chat = openChat(R.id.writing_one_tv);
        awaitAnswer(chat);
        String answer = content(chat, 1);
        // Row 1 is the answer; its action buttons act on that message.
        View row = chat.mRv.findViewHolderForAdapterPosition(1).itemView;

        row.findViewById(R.id.adapter_chat_list_copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(chat.copyPopup.isShowing());
        // The copy popup closes on its own within 1.6 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(chat.copyPopup.isShowing());

        row.findViewById(R.id.adapter_chat_list_read_tv).performClick();
        assertEquals(answer, shadowOf(TtsHolder.tts).getLastSpokenText());

        row.findViewById(R.id.adapter_chat_list_share_tv).performClick();
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(answer, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.adapter_chat_list_delete_tv).performClick();
        assertTrue(chat.deletePopup.isShowing());
        chat.deletePopup.getContentView().findViewById(R.id.pop_history_delete_confirm_tv).performClick();
        // Deleting the answer leaves only the question, both on screen and in the saved rows.
        assertEquals(1, chat.messages.size());
        assertEquals(Arrays.asList(chat.adviceStr), saved(chat));
    }

    @Test
    public void everySecondSendShowsAnInterstitialTheChatIsSharedAsAnImageAndRefreshEmptiesIt() throws Exception {
        ChatActivity chat = openChat(R.id.ask_any_question_rlyt);
        idle();
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(chat).events;
        send(chat, "One");
        // No chat_show event after the first send; after the second, at least one.
        assertFalse(events.stream().anyMatch(e -> e.name.equals("chat_show")));
        send(chat, "Two");
        assertTrue(events.stream().anyMatch(e -> e.name.equals("chat_show")));

        // Robolectric has no media store: the image it inserts gets id 1 and is written to a buffer.
        shadowOf(chat.getContentResolver()).setNextDatabaseIdForInserts(1);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        shadowOf(chat.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), image);
        chat.findViewById(R.id.chat_screenshot_iv).performClick();
        // The share chooser wraps an image intent whose stream points at the inserted image, and
        // the buffer shows bytes were written.
        Intent share = shadowOf(chat).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(image.size() > 0);

        // Runs pending main-thread work before refresh is tapped.
        idle();
        chat.findViewById(R.id.chat_refresh_iv).performClick();
        // Refresh empties both the list and the saved rows of this session.
        assertTrue(chat.messages.isEmpty());
        assertTrue(saved(chat).isEmpty());
    }

    /** Taps Talk in the speech popup; returns the recognizer intent it starts. */
    private static Intent talk(ChatActivity chat, View speech) {
        speech.findViewById(R.id.speech_talk_iv).performClick();
        // The recognizer is started for a result, so the intent is read from the for-result
        // record.
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    /** A finger put down on the view at y, moved by dy, and lifted. */
    private static void touch(View view, float y, float dy) {
        // All three events share the x at the view's centre, so the gesture is a pure vertical
        // drag by dy.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Measured with real text widths, as the app draws on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyHeaderControlShowsWhole() {
        ChatActivity chat = openChat(R.id.ask_any_question_rlyt);
        int[] ids = {R.id.chat_title_tv, R.id.chat_remain_tv, R.id.chat_sound_cbx, R.id.chat_screenshot_iv, R.id.chat_refresh_iv};
        for (int id : ids) {
            View control = chat.findViewById(id);
            Rect shown = new Rect();
            assertTrue(control.getGlobalVisibleRect(shown));
            // A visible rect as wide as the control means nothing clips it on either side.
            assertEquals(control.getWidth(), shown.width());
        }
        // The back arrow drawn in the title leaves the chat (the rating popup was answered before).
        ConfigStore.putBoolean(chat, "isShowScoringPop", true);
        chat.findViewById(R.id.chat_title_tv).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aQuestionSpokenInThePickedLanguageIsSentAndItsAnswerReadAloud() throws Exception {
        ChatActivity chat = openChat(R.id.ask_any_question_rlyt);
        chat.mSoundCbx.performClick();
        // The sound checkbox writes the same auto_reading flag as the settings switch.
        assertTrue(ConfigStore.getBoolean(chat, "auto_reading"));

        chat.findViewById(R.id.chat_voice_iv).performClick();
        assertTrue(chat.speechPopup.isShowing());
        View speech = chat.speechPopup.getContentView();
        speech.findViewById(R.id.speech_talk_language_option_tv).performClick();
        idle();
        View wheel = chat.optionsPicker.wheelOptions.wvOption1;
        // The wheel shows five rows, so a row is a fifth of its height; worked through, en-US sits
        // at index 0, the drag brings index 3 (fr-FR), and the two taps index 7 (ja-JP).
        float row = wheel.getHeight() / 5f, centre = wheel.getHeight() / 2f;
        assertEquals("en-US", talk(chat, speech).getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Dragged up by three rows, the 4th item comes to the centre; each tap two rows below, two more.
        touch(wheel, centre, -3 * row);
        assertEquals("fr-FR", talk(chat, speech).getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        touch(wheel, centre + 2 * row, 0);
        touch(wheel, centre + 2 * row, 0);
        Intent recognize = talk(chat, speech);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        assertEquals("ja-JP", recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // Delivers a recognition result of "Hola" to the screen as if the recognizer had returned
        // it.
        shadowOf(chat).receiveResult(recognize, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Hola"))));
        speech.findViewById(R.id.speech_talk_send_tv).performClick();
        awaitAnswer(chat);
        assertEquals("Hola", content(chat, 0));
        // With auto_reading on, the answer is read aloud once it arrives.
        assertEquals("You asked: Hola", shadowOf(TtsHolder.tts).getLastSpokenText());

        // Tapped again, Language leaves one wheel, the new one, and Talk reads it.
        chat.findViewById(R.id.chat_voice_iv).performClick();
        speech.findViewById(R.id.speech_talk_language_option_tv).performClick();
        idle();
        // Reopening the picker replaces the old wheel instead of adding a second one.
        assertEquals(1, chat.pickerContainer.getChildCount());
        assertSame(chat.optionsPicker.rootView, chat.pickerContainer.getChildAt(0));
        // The new wheel starts again at en-US, so the same drag yields fr-FR.
        touch(chat.optionsPicker.wheelOptions.wvOption1, centre, -3 * row);
        assertEquals("fr-FR", talk(chat, speech).getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void aPromptAsksItsQuestionsAndSendsItFilledWithTheReplies() throws Exception {
        AiModel.CategoriesDTO.PromptsDTO prompt = new AiModel.CategoriesDTO.PromptsDTO();
        prompt.setText("Plan a trip to %s for %s days");
        // Two %s slots and two questions: each reply fills one slot in order.
        prompt.setQuestions(Arrays.asList("Where to?", "How many days?"));
        // As AiDetailsClickListener opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("isAi", true).putExtra("aiData", prompt);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The first question appears as message 0 as soon as the screen opens.
        assertEquals("Where to?", content(chat, 0));
        chat.mInputEdt.setText("Rome");
        chat.mSendIv.performClick();
        idle();
        // The reply is not added as a message: the next question takes index 1, and the saved rows
        // below hold no replies.
        assertEquals("How many days?", content(chat, 1));
        // Out of credits, the last reply opens the paywall; once credits come, it sends the prompt.
        PrefsManager.getInstance().preferences.edit().putInt("key_current_credits", 0).commit();
        chat.mInputEdt.setText("3");
        chat.mSendIv.performClick();
        idle();
        // The last reply needs a credit, so with none the paywall opens instead of sending.
        assertTrue(chat.paywallPopup.isShowing());
        chat.paywallPopup.dismiss();
        PrefsManager.getInstance().preferences.edit().putInt("key_current_credits", 5).commit();
        // With 5 credits the same reply is sent again, filling "Rome" and "3" into the text.
        send(chat, "3");

        assertEquals("You asked: Plan a trip to Rome for 3 days", content(chat, 3));
        // Saved order: both questions, the filled prompt, then its answer.
        assertEquals(Arrays.asList("Where to?", "How many days?", "Plan a trip to Rome for 3 days",
                "You asked: Plan a trip to Rome for 3 days"), saved(chat));
    }

    @Test
    public void theRatingPopupComesAfterThreeChatsAndOnLeavingUntilRated() throws Exception {
        ChatActivity chat = openChat(R.id.ask_any_question_rlyt);
        // With 2 chats counted, this send makes the third, which brings the rating popup.
        ConfigStore.get(chat).edit().putInt("chat_number", 2).commit();
        send(chat, "Hi");
        PopupWindow rating = RatingPopupManager.getInstance().popupWindow;
        assertTrue(rating.isShowing());
        rating.getContentView().findViewById(R.id.pop_scoring_close_iv).performClick();
        // Closed after a send, the popup leaves the chat open; closed after Back, it lets the chat
        // finish.
        assertFalse(chat.isFinishing());

        chat.onBackPressed();
        idle();
        rating = RatingPopupManager.getInstance().popupWindow;
        assertTrue(rating.isShowing());
        rating.getContentView().findViewById(R.id.pop_scoring_close_iv).performClick();
        assertTrue(chat.isFinishing());

        // Once isShowScoringPop is stored, Back finishes a new chat without the popup.
        ConfigStore.putBoolean(chat, "isShowScoringPop", true);
        ChatActivity again = openChat(R.id.ask_any_question_rlyt);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
