/*
 * Handles one event of a streamed chat reply on the chat screen. Each run parses the JSON event. A
 * "content" event decrypts its text, appends it to the shared answer buffer, saves the session and
 * question rows when needed, inserts or updates the answer row and refreshes the list. An "end"
 * event renames the session, resets the per-answer flags, may read the answer aloud, counts the
 * chat and may show the rating or paywall popup. The buffer and the activity flags carry state
 * from run to run, so events handled out of arrival order would scramble the saved answer.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.chat.aitiming.R;
import com.chat.aitiming.activity.ChatActivity;
import com.chat.aitiming.db.bean.SessionTable;
import com.chat.aitiming.model.ChatListEntity;
import com.chat.aitiming.model.response.ChatStreamMode;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import app.rating.ConfigStore;
import app.rating.RatingPopupManager;
import app.rating.ScoringPopupFactory;
import app.rating.TtsHolder;
import common.AppContext;
import credits.CreditManager;
import entity.MessageTable;
import status.NetworkUtils;
import prefs.PrefsManager;
import prefs.PreferencesStore;
import database.DatabaseHolder;

public final class StreamResponseTask implements Runnable {

    /**
     * The stream listener whose activity holds all the chat state read and changed here.
     */
    public final ChatActivity.StreamListener owner;

    public final String json;
    /**
     * Shared by every run for one answer; each content event appends to it, so it holds the full
     * text received so far.
     */
    public final StringBuffer answer;

    public final String question;

    public StreamResponseTask(ChatActivity.StreamListener streamListener, String json, StringBuffer answer, String question) {
        this.owner = streamListener;
        this.json = json;
        this.answer = answer;
        this.question = question;
    }

    @Override
    public void run() {

        // Once the activity is finishing, nothing is done, not even the credit deduction.
        if (owner.activity.isFinishing()) {
            return;
        }

        // isScreenshot works as a once-per-answer latch: the first event deducts one credit from
        // an unsubscribed user and sets it, and the end event clears it. With no stored values,
        // for example, the count starts at the default 20 and 19 is written back.
        if (!owner.activity.isScreenshot) {
            if (!NetworkUtils.isSubscribed()) {
                int defaultCredits = PreferencesStore.getInstance().getInt("key_default_credits", 20);
                int currentCredits = PrefsManager.getInstance().preferences.getInt("key_current_credits", defaultCredits);
                int deduction = 1;
                currentCredits -= deduction;
                SharedPreferences.Editor editor = PrefsManager.getInstance().preferences.edit();
                editor.putInt("key_current_credits", currentCredits).apply();
                // The remaining-credits label is refreshed from CreditManager after the new count
                // is written.
                owner.activity.mRemainTv.setText(CreditManager.getCredits() + " " + owner.activity.getResources().getString(R.string.chat_free_remain_str));
                owner.activity.isScreenshot = true;
            }
        }

        owner.activity.lastTime = System.currentTimeMillis();
        // Footer views are removed on every event, whatever its type.
        owner.activity.adapter.removeAllFooterView();


        // An event other than "content" or "end" has only the credit, timestamp and footer effects
        // above.
        ChatStreamMode streamResponseEntity = JSON.parseObject(json, ChatStreamMode.class);
            if (TextUtils.equals("content", streamResponseEntity.getEvent())) {
                String content = streamResponseEntity.getContent();
                if (content != null) {
                    String decryptResponse = null;
                    DESKeySpec desKeySpec = null;
                    // The content arrives as Base64 text of DES/CBC ciphertext with PKCS5 padding
                    // and is decrypted with a fixed key and IV. If anything fails, the stack trace
                    // is printed and the raw content is appended unchanged.
                    try {
                        desKeySpec = new DESKeySpec("CHANGEME".getBytes("utf-8"));
                        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
                        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

                        IvParameterSpec iv = new IvParameterSpec("00514321".getBytes("utf-8"));
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
                        decryptResponse = new String(cipher.doFinal(Base64.decode(content.getBytes("utf-8"), Base64.DEFAULT)), "utf-8");
                        content = decryptResponse;


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // A null content appends nothing, but the rest of the step still runs.
                answer.append(content != null ? content : "");

                // For a new chat, the session row is saved once, named after the first chunk, and
                // its id is taken from the newest session row fetched right after the insert.
                if (!owner.activity.isSessionSaved && !owner.activity.isHistory) {
                    owner.activity.pendingSession.firstName = answer.toString();
                    DatabaseHolder.getInstance().database.getSessionDao().insert(owner.activity.pendingSession);
                    SessionTable session = DatabaseHolder.getInstance().database.getSessionDao().getLast();
                    owner.activity.sessionId = session.id;
                    owner.activity.isSessionSaved = true;

                }

                // Queued questions are stored once, each with type 2 under the current session,
                // and then the flag is cleared.
                if (owner.activity.hasQuestions) {
                    for (int i = 0; i < owner.activity.questions.size(); i++) {
                        MessageTable questionItem = new MessageTable(owner.activity.sessionId, 2,
                                owner.activity.questions.size() > 0 ? owner.activity.questions.get(i) : "",
                                0, 0, owner.activity.startTime, owner.activity.lastTime);

                        DatabaseHolder.getInstance().database.getMessageDao().insert(questionItem);
                    }

                    owner.activity.hasQuestions = false;
                }

                // On an answer's first content event, the question is inserted with type 1 and
                // bound to the last list entry, then the answer so far is inserted with type 2 and
                // added as a new entry. The question must already be the last entry in messages at
                // that point.
                if (!owner.activity.isAnswerStored) {
                    MessageTable questionMessage = new MessageTable(owner.activity.sessionId, 1,
                            question, 0, 0, owner.activity.startTime, owner.activity.lastTime);
                    DatabaseHolder.getInstance().database.getMessageDao().insert(questionMessage);
                    owner.activity.messages.get(owner.activity.messages.size() - 1).setMsgTable(DatabaseHolder.getInstance().database.getMessageDao().getLast());


                    MessageTable answerMessage = new MessageTable(owner.activity.sessionId, 2,
                            answer.toString(), 0, 0, owner.activity.startTime, owner.activity.lastTime);
                    DatabaseHolder.getInstance().database.getMessageDao().insert(answerMessage);
                    owner.activity.messages.add(new ChatListEntity(2, DatabaseHolder.getInstance().database.getMessageDao().getLast()));
                    owner.activity.isAnswerStored = true;


                } else {
                    // Later chunks overwrite the newest message row with the full buffer; that row
                    // is the answer inserted on the first chunk.
                    MessageTable last = DatabaseHolder.getInstance().database.getMessageDao().getLast();
                    last.content = answer.toString();
                    DatabaseHolder.getInstance().database.getMessageDao().update(last);
                    owner.activity.messages.get(owner.activity.messages.size() - 1).setMsgTable(last);
                }

                // The whole list is redrawn and scrolled to the bottom after every chunk.
                if (!owner.activity.isFinishing() && owner.activity.messages.size() > 0 && owner.activity.mRv != null) {
                    owner.activity.adapter.notifyDataSetChanged();
                    owner.activity.mRv.scrollToPosition(owner.activity.messages.size() - 1);


                }

            } else if (TextUtils.equals("end", streamResponseEntity.getEvent())) {
                // Clearing the latch lets the next answer deduct a credit again.
                owner.activity.isScreenshot = false;

                // A reopened session is the one chatted in, not the newest.
                SessionTable lastSession = owner.activity.isHistory ? owner.activity.historySession
                        : DatabaseHolder.getInstance().database.getSessionDao().getLast();
                // The session's stored name becomes the last message's text, which by now is the
                // full answer.
                if (lastSession != null) {
                    lastSession.firstName = owner.activity.messages.get(owner.activity.messages.size() - 1).getMsgTable().content;
                    DatabaseHolder.getInstance().database.getSessionDao().update(lastSession);
                }

                // Resetting isAnswerStored makes the next answer insert new rows instead of
                // overwriting this one.
                owner.activity.isAnswerStored = false;
                if (owner.activity.timer != null) {
                    owner.activity.timer.cancel();
                }
                owner.activity.timer = null;

                owner.activity.isSending = false;

                // Auto-read speaks the whole answer and flushes anything else still being spoken.
                if (ConfigStore.getBoolean(owner.activity, "auto_reading")) {

                    String chatContent = answer.toString();

                    TextToSpeech tts = TtsHolder.tts;
                    if (tts != null) {
                        tts.speak(chatContent, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }

                // The count is read, incremented and committed synchronously, with ConfigStore's
                // preferences created here if not yet set. The rating popup appears only when the
                // count is exactly 3 and isShowScoringPop is not set, that is after the third
                // finished answer.
                int chatCount = ConfigStore.getChatCount(owner.activity) + 1;
                Context context = owner.activity;
                if (ConfigStore.sharedPreferences == null) {
                    ConfigStore.sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                }
                ConfigStore.sharedPreferences.edit().putInt("chat_number", chatCount).commit();
                if (ConfigStore.getChatCount(owner.activity) == 3) {
                    if(!ConfigStore.getBoolean(owner.activity, "isShowScoringPop")) {
                        PopupWindow scoringPop = ScoringPopupFactory.createScoringPopup(owner.activity, null);
                        if (!owner.activity.isFinishing()) {
                            scoringPop.showAtLocation(owner.activity.<View>findViewById(R.id.chat_title_tv), Gravity.CENTER, 0, 0);
                            RatingPopupManager.getInstance().applyWindowAlpha(owner.activity, 0.6f);
                        }
                    }

                }

                // An unsubscribed user whose credits are zero or below gets the paywall popup,
                // with the window dimmed to 0.6 alpha.
                if (!NetworkUtils.isSubscribed()) {
                    int credits = CreditManager.getCredits();
                    if (credits <= 0) {
                        if (!owner.activity.isFinishing()) {
                            owner.activity.paywallPopup.showAtLocation(owner.activity.<View>findViewById(R.id.chat_title_tv), Gravity.CENTER, 0, 0);
                            RatingPopupManager.getInstance().applyWindowAlpha(owner.activity, 0.6f);
                        }
                    }
                }


                // The finished answer and its question are kept on the activity after each
                // exchange.
                owner.activity.lastAnswer = answer.toString();
                owner.activity.userQuestions.add(question);

                if (!owner.activity.isFinishing()) {

                    // The send button is enabled again only if the input already holds text that
                    // AppContext.hasText accepts; otherwise it is left as it is.
                    if (owner.activity.mInputEdt != null) {
                        if (!TextUtils.isEmpty(owner.activity.mInputEdt.getText().toString()) &&
                                AppContext.hasText(owner.activity.mInputEdt.getText().toString())) {
                            owner.activity.mSendIv.setEnabled(true);
                            owner.activity.mSendIv.setImageResource(R.mipmap.send_icon);
                        }
                    }
                }

            }
    }
}
