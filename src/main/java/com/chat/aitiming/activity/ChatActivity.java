/*
 * Drives a chat screen. A query typed in the box, spoken through the speech popup, passed in as
 * advice or built by a question flow goes to sendMessage. sendMessage checks credits for
 * non-subscribers, may show an interstitial ad, and adds the query to the list. It then opens a
 * server-sent event stream whose request carries recent user questions and the last answer as
 * context. The messages list backs the adapter, and isSending gates sending, voice confirm,
 * refresh and screenshots. The paywall, speech, delete and copy popups are built once in initViews
 * and share clickListener, and onDestroy releases what initViews and sendMessage set up.
 */
package com.chat.aitiming.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.anythink.expressad.exoplayer.d.q_2;
import com.chat.aitiming.BaseAdActivity;
import com.chat.aitiming.R;
import com.chat.aitiming.db.bean.SessionTable;
import com.chat.aitiming.model.AiModel;
import com.chat.aitiming.model.ChatListEntity;
import com.chat.aitiming.model.request.ChatRequest;
import com.flurry.android.FlurryEventRecordStatus;
import com.flurry.sdk.gh;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import config.ConfigUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import app.rating.ConfigStore;
import app.rating.DialogUtil;
import app.rating.RatingPopupManager;
import app.rating.ScoringPopupFactory;
import app.rating.TtsHolder;
import app.rating.TtsInitListener;

import app.listeners.ChatAutoReadListener;
import app.listeners.ChatLayoutListener;
import app.listeners.MultiCallbackHolder;
import app.listeners.PopupDismissTimer;

import app.analytics.DimenUtils;

import app.picker.config.PickerOptions;

import credits.CreditManager;
import ads.AdManager;
import adapter.MessageAdapter;
import entity.MessageTable;
import callbacks.AdCallback;
import status.NetworkUtils;
import prefs.PreferencesStore;
import database.DatabaseHolder;
import listeners.BackCallback;
import callback.EventCallback;
import sse.EventSourceHolder;
import sse.SseListener;
import events.PurchaseSuccessEvent;
import app.listeners.AdEventListener;
import app.listeners.StreamResponseTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wheel.ArrayWheelAdapter;
import listener.PickerCallback;
import picker.OptionsPicker;
import picker.PickerChangeListener;
import picker.PickerSelectListener;
import picker.PickerViews;

import logging.LogHolder;

/**
 * 聊天使用形式 Trending Topics、advice、Ai Character
 */
public class ChatActivity extends BaseAdActivity {

    /**
     * Set only in the question flow, from the "aiData" extra; its question list drives
     * questionIndex and its text has "%s" slots that the replies fill.
     */
    public AiModel.CategoriesDTO.PromptsDTO aiPrompt;
    //拍照
    @BindView(R.id.chat_screenshot_iv)
    public ImageView mScreenshotIv;
    @BindView(R.id.chat_voice_iv)
    public ImageView mVoiceIv;
    @BindView(R.id.chat_input_edt)
    public EditText mInputEdt;
    @BindView(R.id.chat_refresh_iv)
    public ImageView mRefreshIv;
    @BindView(R.id.chat_send_iv)
    public ImageView mSendIv;
    @BindView(R.id.chat_sound_cbx)
    public CheckBox mSoundCbx;
    @BindView(R.id.chat_rv)
    public RecyclerView mRv;
    @BindView(R.id.chat_remain_tv)
    public TextView mRemainTv;

    public LinearLayoutManager layoutManager;
    public MessageAdapter adapter;
    /**
     * Backs the adapter directly, so every add or remove here is followed by notifyDataSetChanged;
     * entries of type 1 are user queries and type 2 are lines shown from the AI side.
     */
    public ArrayList<ChatListEntity> messages = new ArrayList<>();
    /**
     * Replaced by each createSession call until isSessionSaved is set, so it holds the most recent
     * query it was built from.
     */
    public SessionTable pendingSession;
    public boolean isSessionSaved = false;
    /**
     * Stored in every MessageTable made here; stays 0 unless a history session supplies its id.
     */
    public int sessionId = 0;
    public boolean isAdvice;
    /**
     * When set, the screen reloads a saved session and createSession does nothing.
     */
    public boolean isHistory = false;
    public SessionTable historySession;
    public String adviceStr;
    public View footerView;
    public ImageView loadingIv;
    /**
     * Copy of the prompt's questions; its size bounds questionIndex in both send paths.
     */
    public ArrayList<String> questions = new ArrayList<>();
    public boolean isQuestionFlow = false;
    /**
     * Starts as the prompt text; each answered question except the last replaces its first "%s",
     * and the last answer fills every slot still left.
     */
    public String promptText;
    /**
     * Index of the question last shown; it starts at 0 because initViews adds the first question
     * without sending anything.
     */
    public int questionIndex = 0;

    public LinearLayout pickerContainer;
    public TextView pickerTv;
    /**
     * Null until the language option is first tapped; while it is null the recognizer is started
     * with no language extra.
     */
    public OptionsPicker optionsPicker;

    public View closeIv;
    public ImageView voiceBtn;
    public TextView recordingTv;

    public TextView speechResultTv;
    public TextView retryTv;
    public TextView confirmTv;
    public PopupWindow speechPopup;
    /**
     * One listener serves the paywall, delete and speech popups, branching on the clicked view's
     * id; initViews wires those views to it.
     */
    public View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.ad_pop_close_iv:
                this.paywallPopup.dismiss();
                break;
            case R.id.ad_pop_pay_llyt:
                // The popup is dismissed only when the activity is alive and it is showing, but
                // ProActivity is started in every case.
                if (!isFinishing()) {
                    if (this.paywallPopup != null && this.paywallPopup.isShowing()) {
                        this.paywallPopup.dismiss();
                    }
                }
                startActivity(new Intent(ChatActivity.this, ProActivity.class));
                break;
            case R.id.ad_pop_watch_ad_llyt:
                this.paywallPopup.dismiss();
                // The popup is closed before the loading dialog appears; the AdEventListener is
                // given this activity, not the dialog.
                creditsDialog = DialogUtil.showLoadingDialog(ChatActivity.this);
                AdManager.getInstance().showAdForPlace(ChatActivity.this, "reward", true, new AdEventListener(ChatActivity.this));
                break;
            case R.id.pop_history_delete_close_iv:
                this.deletePopup.dismiss();
                break;
            case R.id.pop_history_delete_confirm_tv:
                // selectedIndex must point at the row chosen for deletion: the row is removed from
                // the database first and then from the list, and an index out of range throws on
                // the get before either happens.
                DatabaseHolder.getInstance().database.getMessageDao().delete(messages.get(this.selectedIndex).getMsgTable());
                this.deletePopup.dismiss();
                messages.remove(this.selectedIndex);
                adapter.notifyDataSetChanged();
                break;
            // Puts the popup back in its recording state, reversing what onActivityResult shows
            // for a result.
            case R.id.speech_talk_clear_tv:
                closeIv.setVisibility(View.VISIBLE);
                retryTv.setVisibility(View.GONE);
                confirmTv.setVisibility(View.GONE);
                speechResultTv.setText("");
                speechResultTv.setVisibility(View.GONE);
                pickerTv.setVisibility(View.VISIBLE);
                recordingTv.setVisibility(View.VISIBLE);
                break;
            case R.id.speech_talk_close_iv:
                if (speechPopup.isShowing()) {
                    speechPopup.dismiss();
                }
                break;
            case R.id.speech_talk_iv:
                // Starts the system recognizer for free-form speech; the text comes back through
                // onActivityResult under SPEECH_REQUEST_CODE.
                Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please start your voice");
                // The language turned to in the picker, by its tag: "Español (es-ES)" gives es-ES.
                if (optionsPicker != null) {
                    String language = (String) optionsPicker.wheelOptions.options1Items.get(optionsPicker.wheelOptions.wvOption1.getCurrentItem());
                    // Each entry of the language array has to carry its tag in parentheses for
                    // this substring to find it.
                    speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language.substring(language.indexOf('(') + 1, language.indexOf(')')));
                }
                // Failures to start, such as no app able to handle the recognizer intent, are
                // printed and the tap then does nothing.
                try {
                    startActivityForResult(speechIntent, SPEECH_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.speech_talk_language_option_tv: {
                //分类选择器
                List<String> list = Arrays.asList(getResources().getStringArray(R.array.languages_select_str));
                // A modifiable copy of the fixed-size list that Arrays.asList returns.
                List<String> categories = new ArrayList<>(list);
                // The callback has no overrides; the chosen language is read straight from the
                // wheel when Talk is pressed.
                PickerCallback pickerCallback = new PickerCallback() {};
                PickerOptions options = new PickerOptions();
                options.context = ChatActivity.this;
                options.optionsListener = pickerCallback;
                options.dividerColor = Color.parseColor("#1AFFFFFF");
                options.textColorCenter = getResources().getColor(R.color.grey_color);
                options.textColorOut = getResources().getColor(R.color.green_color);
                options.backgroundColor = Color.parseColor("#1AFFFFFF");
                // The wheel is placed inside the speech popup's own container rather than in the
                // window's decor view.
                options.decorView = pickerContainer;
                // A second tap replaces the earlier wheel, so the popup holds the one Talk reads.
                if (optionsPicker != null) {
                    pickerContainer.removeView(optionsPicker.rootView);
                }
                optionsPicker = new OptionsPicker<>(options);
                OptionsPicker picker = optionsPicker;
                PickerViews wheelOptions = picker.wheelOptions;
                // Only the first wheel is used: with the second and third lists null, the guarded
                // adapter calls below are skipped and those two wheels are hidden.
                wheelOptions.options1Items = categories;
                wheelOptions.options2Items = null;
                wheelOptions.options3Items = null;
                wheelOptions.wvOption1.setAdapter(new ArrayWheelAdapter(categories));
                wheelOptions.wvOption1.setCurrentItem(0);
                if (wheelOptions.options2Items != null) {
                    wheelOptions.wvOption2.setAdapter(new ArrayWheelAdapter((List) wheelOptions.options2Items.get(0)));
                }
                wheelOptions.wvOption2.setCurrentItem(wheelOptions.wvOption2.getCurrentItem());
                if (wheelOptions.options3Items != null) {
                    wheelOptions.wvOption3.setAdapter(new ArrayWheelAdapter((List) ((List) wheelOptions.options3Items.get(0)).get(0)));
                }
                wheelOptions.wvOption3.setCurrentItem(wheelOptions.wvOption3.getCurrentItem());
                wheelOptions.wvOption1.setIsOptions(true);
                wheelOptions.wvOption2.setIsOptions(true);
                wheelOptions.wvOption3.setIsOptions(true);
                if (wheelOptions.options2Items == null) {
                    wheelOptions.wvOption2.setVisibility(View.GONE);
                } else {
                    wheelOptions.wvOption2.setVisibility(View.VISIBLE);
                }
                if (wheelOptions.options3Items == null) {
                    wheelOptions.wvOption3.setVisibility(View.GONE);
                } else {
                    wheelOptions.wvOption3.setVisibility(View.VISIBLE);
                }
                PickerSelectListener option1Listener = new PickerSelectListener(wheelOptions);
                wheelOptions.option1Listener = option1Listener;
                wheelOptions.option2Listener = new PickerChangeListener(wheelOptions);
                wheelOptions.wvOption1.setOnItemSelectedListener(option1Listener);
                //默认选中第一项
                PickerViews selectOptions = picker.wheelOptions;
                if (selectOptions != null) {
                    if (selectOptions.options1Items != null) {
                        selectOptions.wvOption1.setCurrentItem(0);
                    }
                    if (selectOptions.options2Items != null) {
                        selectOptions.wvOption2.setAdapter(new ArrayWheelAdapter((List) selectOptions.options2Items.get(0)));
                        selectOptions.wvOption2.setCurrentItem(0);
                    }
                    if (selectOptions.options3Items != null) {
                        selectOptions.wvOption3.setAdapter(new ArrayWheelAdapter((List) ((List) selectOptions.options3Items.get(0)).get(0)));
                        selectOptions.wvOption3.setCurrentItem(0);
                    }
                }
                //显示选择器
                OptionsPicker shownPicker = optionsPicker;
                shownPicker.isDialog();
                shownPicker.isDialog();
                // Stops if the root view is already attached or flagged as showing, so one picker
                // is never added to the container twice; otherwise it is flagged, attached,
                // animated in and focused.
                if (shownPicker.rootView.getParent() != null || shownPicker.showing) {
                    break;
                }
                shownPicker.showing = true;
                shownPicker.pickerOptions.decorView.addView(shownPicker.rootView);
                shownPicker.contentContainer.startAnimation(shownPicker.inAnim);
                shownPicker.rootView.requestFocus();
                break;
            }
            case R.id.speech_talk_send_tv:
                // Ignored while a reply is streaming; the popup then stays open with its result
                // untouched.
                if (!this.isSending) {
                    closeIv.setVisibility(View.VISIBLE);
                    retryTv.setVisibility(View.GONE);
                    confirmTv.setVisibility(View.GONE);
                    speechResultTv.setVisibility(View.GONE);
                    pickerTv.setVisibility(View.VISIBLE);
                    // Read here because the text view is cleared at the end of this branch.
                    String query = speechResultTv.getText().toString();
                    if (isQuestionFlow) {
                        // Example with 3 questions: the first confirm moves to index 1 and shows
                        // question 1, and the next one shows question 2; each reply fills the next
                        // "%s". At index 3 the prompt text is sent with the rest of them replaced by
                        // this reply. From index 4 on, input is sent as plain chat.
                        questionIndex++;
                        if (questionIndex < questions.size()) {
                            String question = aiPrompt.getQuestions().get(questionIndex);
                            // quoteReplacement keeps any "$" or "\" in the reply literal, since
                            // replaceFirst treats its replacement as a regex template.
                            promptText = promptText.replaceFirst("%s", Matcher.quoteReplacement(query));
                            // The next question is only added to the list as an AI-side line;
                            // nothing reaches the server until the last one is answered.
                            messages.add(new ChatListEntity(2, new MessageTable(sessionId, 2, question, 0, 0, System.currentTimeMillis(), System.currentTimeMillis())));
                            adapter.notifyDataSetChanged();
                        } else if (questionIndex == questions.size()) {
                            // String.replace is literal, so no quoting is needed, and every "%s"
                            // still left takes this same reply.
                            sendMessage(promptText.replace("%s", query));
                            // Out of credits, sendMessage only shows the paywall, so the last
                            // question stays open and the prompt goes with the next reply.
                            if (!this.isSending) {
                                questionIndex--;
                            }
                        } else {
                            // After the prompt has gone, each reply starts or refreshes the
                            // pending session and is sent as a normal query.
                            createSession(query);
                            sendMessage(query);
                        }
                    } else {
                        createSession(query);
                        sendMessage(query);
                    }
                    // The result is cleared and the popup closed even when sendMessage stopped at
                    // the paywall, so that reply has to be spoken again.
                    speechResultTv.setText("");
                    speechPopup.dismiss();
                }
                break;
        }
    };

    public boolean isAnswerStored = false;
    public boolean isPopupShown = false;
    public boolean isSpeaking = false;

    public PopupWindow deletePopup;
    public PopupWindow copyPopup;
    /**
     * ClipboardListener starts this when it shows copyPopup; onDestroy cancels it and sets it to
     * null, after which that listener shows nothing.
     */
    public PopupDismissTimer countDownTimer;
    /**
     * Read by the delete confirmation, so it has to be set before deletePopup is shown.
     */
    public int selectedIndex = 0;

    /**
     * Set by sendMessage only when a request is really made, never on the paywall path, which is
     * how callers tell the two apart.
     */
    public boolean isSending = false;

    @Override
    public final Integer getLayoutId() {
        return R.layout.activity_chat_layout;
    }

    /**
     * Builds the popups, list and footer before reading the intent, because the question flow,
     * history and advice branches at the end add messages to the adapter and may send at once.
     */
    @Override
    public final void initViews() {
        // Registered here and unregistered in onDestroy. Each call needs its pair.
        EventBus.getDefault().register(this);

        //set up copy view
        View copyView = LayoutInflater.from(this).inflate(R.layout.pop_copy_successful_layout, null);
        TextView copyTipsTv = copyView.findViewById(R.id.pop_copy_tips_tv);
        copyPopup = RatingPopupManager.getInstance().createPopup(this, copyView, ViewGroup.LayoutParams.WRAP_CONTENT);
        countDownTimer = new PopupDismissTimer(this);
        //set up speech view
        View speechView = LayoutInflater.from(this).inflate(R.layout.pop_speech_recognition_layout, null);
        pickerContainer = speechView.findViewById(R.id.pop_speech_recognition_llyt);
        pickerTv = speechView.findViewById(R.id.speech_talk_language_option_tv);

        closeIv = speechView.findViewById(R.id.speech_talk_close_iv);
        voiceBtn = speechView.findViewById(R.id.speech_talk_iv);
        confirmTv = speechView.findViewById(R.id.speech_talk_send_tv);
        speechResultTv = speechView.findViewById(R.id.speech_talk_content_tv);
        recordingTv = speechView.findViewById(R.id.speech_talk_tips_tv);
        retryTv = speechView.findViewById(R.id.speech_talk_clear_tv);

        closeIv.setOnClickListener(clickListener);
        voiceBtn.setOnClickListener(clickListener);
        confirmTv.setOnClickListener(clickListener);
        retryTv.setOnClickListener(clickListener);
        pickerTv.setOnClickListener(clickListener);

        speechPopup = RatingPopupManager.getInstance().createPopup(this, speechView, ViewGroup.LayoutParams.WRAP_CONTENT);

        //set up recharge paywallPopup
        View paywallView = LayoutInflater.from(this).inflate(R.layout.pop_ad_layout, null);
        TextView titleTv = paywallView.findViewById(R.id.ad_pop_text);
        // This is the fallback title. If formatting with the credit count throws, the title is
        // shown without it. A missing preference gives 5.
        String defValue = getString(R.string.ad_pop_tips_str);
        try {
            int credits = PreferencesStore.getInstance().getInt("reward_credits", 5);
            defValue = getString(R.string.ad_pop_tips_str, String.valueOf(credits));
        } catch (Exception ignored) {
        }
        titleTv.setText(defValue);
        ImageView paywallCloseIv = paywallView.findViewById(R.id.ad_pop_close_iv);
        LinearLayout payBtn = paywallView.findViewById(R.id.ad_pop_pay_llyt);
        LinearLayout watchAdBtn = paywallView.findViewById(R.id.ad_pop_watch_ad_llyt);
        paywallCloseIv.setOnClickListener(clickListener);
        payBtn.setOnClickListener(clickListener);
        watchAdBtn.setOnClickListener(clickListener);
        // Created full width, and outside touches are turned off for it.
        paywallPopup = RatingPopupManager.getInstance().createPopup(this, paywallView, ViewGroup.LayoutParams.MATCH_PARENT);
        paywallPopup.setOutsideTouchable(false);

        // The extras pick the mode: "isAdvice" sends adviceStr at once, "isHistory" reloads the
        // session in "adviceData", and "isAi" starts the question flow from "aiData".
        adviceStr = getIntent().getStringExtra("adviceStr");
        isAdvice = getIntent().getBooleanExtra("isAdvice", false);
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        isQuestionFlow = getIntent().getBooleanExtra("isAi", false);
        /*使用LinearLayoutManager*/
        layoutManager = new LinearLayoutManager(this);
        mSendIv.setEnabled(false);
        //消息从底部开始排列
        layoutManager.setStackFromEnd(true);
        mRv.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(messages);

        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setAdapter(adapter);
        //loading view
        footerView = LayoutInflater.from(this).inflate(R.layout.foot_chat_ai_list_layout, null);
        loadingIv = footerView.findViewById(R.id.foot_chat_rv_loading_iv);
        loadingIv.setBackgroundResource(R.drawable.chat_loading_drawable);
        AnimationDrawable footerAnimation = (AnimationDrawable) loadingIv.getBackground();
        footerAnimation.start();

        final ImageView sendLoadingIv = findViewById(R.id.chat_send_loading_iv);
        sendLoadingIv.setBackgroundResource(R.drawable.chat_loading_drawable);
        AnimationDrawable sendAnimation = (AnimationDrawable) sendLoadingIv.getBackground();
        sendAnimation.start();

        adapter.setAnimationEnable(true);

        mInputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only for text that is not blank, and never while a reply is
                // streaming.
                if (TextUtils.isEmpty(s.toString()) || s.toString().trim().isEmpty()) {
                    mSendIv.setEnabled(false);
                    mSendIv.setImageResource(R.mipmap.send_un_icon);
                } else {
                    if (!isSending) {
                        mSendIv.setEnabled(true);
                        mSendIv.setImageResource(R.mipmap.send_icon);
                    } else {
                        mSendIv.setEnabled(false);
                        mSendIv.setImageResource(R.mipmap.send_un_icon);
                    }
                }
            }
        });
        // The layout listener and the item callbacks both receive this activity, so they work on
        // its fields directly.
        mRv.addOnLayoutChangeListener(new ChatLayoutListener(this));
        adapter.itemCallback = new MultiCallbackHolder(this);

        //tts listener
        if (TtsHolder.tts == null) {
            TtsHolder.tts = new TextToSpeech(this, new TtsInitListener(this));
        }

        //delete pop view
        View deletePopView = View.inflate(this, R.layout.pop_history_delete_layout, null);
        deletePopView.findViewById(R.id.pop_history_delete_close_iv).setOnClickListener(clickListener);
        deletePopView.findViewById(R.id.pop_history_delete_confirm_tv).setOnClickListener(clickListener);
        deletePopup = RatingPopupManager.getInstance().createPopup(this, deletePopView, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (isQuestionFlow) {
            aiPrompt = (AiModel.CategoriesDTO.PromptsDTO) getIntent().getSerializableExtra("aiData");
            promptText = aiPrompt.getText();
            // The pending session is built from the first question, which is shown here without
            // being sent, so questionIndex stays at 0.
            createSession(aiPrompt.getQuestions().get(0));
            questions.addAll(aiPrompt.getQuestions());
            hasQuestions = true;
            messages.add(new ChatListEntity(2, new MessageTable(sessionId, 2, aiPrompt.getQuestions().get(0), 0, 0, System.currentTimeMillis(), System.currentTimeMillis())));
        }

        if (isHistory) {
            // Rows come back in the order the DAO returns them; their type 1 entries become
            // userQuestions, so the next send carries them as context.
            historySession = (SessionTable) getIntent().getSerializableExtra("adviceData");
            sessionId = historySession.id;
            List<MessageTable> msgList = DatabaseHolder.getInstance().database.getMessageDao().queryBySession(historySession.id);
            for (int i = 0; i < msgList.size(); i++) {
                messages.add(new ChatListEntity(msgList.get(i).type, msgList.get(i)));
            }
            adapter.notifyDataSetChanged();
            mRv.scrollToPosition(messages.size() - 1);
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgTable().type == 1) {
                    userQuestions.add(messages.get(i).getMsgTable().content);
                }
            }
            // The last answer goes with the last question, as after a streamed reply.
            if (!messages.isEmpty() && messages.get(messages.size() - 1).getMsgTable().type == 2) {
                lastAnswer = messages.get(messages.size() - 1).getMsgTable().content;
            }
        }

        //advice config
        if (isAdvice) {
            createSession(adviceStr);
            sendMessage(adviceStr);
        }

        //会员隐藏剩余次数
        if (NetworkUtils.isSubscribed()) {
            mRemainTv.setVisibility(View.GONE);
        }
        mSoundCbx.setChecked(ConfigStore.getBoolean(this, "auto_reading"));
        mSoundCbx.setOnCheckedChangeListener(new ChatAutoReadListener(this));
        // Set from the credit count at the moment the screen opens.
        mRemainTv.setText(CreditManager.getCredits() + " " + getResources().getString(R.string.chat_free_remain_str));
    }

    @Override
    public final void initData() {
    }

    /**
     * Ties onActivityResult to the recognizer started from the speech popup.
     */
    public static final int SPEECH_REQUEST_CODE = 100;

    // This callback is invoked when
    // the Speech Recognizer returns.
    // This is where you process the intent and extract the speech text from the intent.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed recognition changes nothing, and the popup stays in its recording
        // state.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the top result is used; an empty one is set as text, but the confirm buttons
            // stay hidden.
            speechResultTv.setText(results.get(0));
            if (!TextUtils.isEmpty(results.get(0))) {
                recordingTv.setVisibility(View.INVISIBLE);
                pickerTv.setVisibility(View.GONE);
                speechResultTv.setVisibility(View.VISIBLE);
                retryTv.setVisibility(View.VISIBLE);
                confirmTv.setVisibility(View.VISIBLE);
                closeIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread; any purchase event hides the remaining-credits label, as initViews
     * does for subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PurchaseSuccessEvent event) {
        if (TextUtils.equals("pay_success", "pay_success")) {
            mRemainTv.setVisibility(View.GONE);
        }
    }

    /**
     * Unsubscribes from EventBus, shuts down the shared TTS engine, cancels both timers and stops
     * the open stream.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (TtsHolder.tts != null) {
            TtsHolder.tts.stop();
            TtsHolder.tts.shutdown();
            TtsHolder.tts = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        stopEventSource();
    }

    /**
     * Cancels only the last stream opened, since EventSourceHolder keeps a single static reference
     * that each send overwrites.
     */
    private void stopEventSource() {
        Objects.toString(EventSourceHolder.eventSource);
        if (EventSourceHolder.eventSource != null) {
            EventSourceHolder.eventSource.cancel();
        }
    }

    /**
     * Handles the main screen's buttons, which Butter Knife binds by id.
     */
    @OnClick({R.id.chat_refresh_iv, R.id.chat_remain_tv, R.id.chat_screenshot_iv, R.id.chat_send_iv, R.id.chat_title_tv, R.id.chat_voice_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_title_tv:
                onBackPressed();
                break;
            case R.id.chat_screenshot_iv:
                // Renders every adapter item off-screen into one tall bitmap and shares it;
                // nothing happens while a reply streams or with no messages.
                if (!isSending && messages.size() > 0) {
                    // add capture logic
                    RecyclerView recyclerView = mRv;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    Bitmap bigBitmap;
                    if (adapter != null) {
                        int itemCount = adapter.getItemCount();
                        Paint paint = new Paint();
                        // Prepare cache
                        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
                        LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);
                        int height = 0;
                        for (int i = 0; i < itemCount; i++) {
                            int type = adapter.getItemViewType(i);
                            // Fresh holders are created and bound outside the RecyclerView, so
                            // rows scrolled off screen are drawn too.
                            final RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, type);
                            adapter.onBindViewHolder(holder, i);

                            // Every item layout must contain this menu view; it is hidden so the
                            // image shows only the message.
                            holder.itemView.findViewById(R.id.adapter_chat_list_menu_llyt).setVisibility(View.GONE);

                            // The width is fixed to the list's width and the height is unbounded,
                            // so each row takes its full wrapped height.
                            holder.itemView.measure(View.MeasureSpec
                                    .makeMeasureSpec(recyclerView.getWidth(),
                                            View.MeasureSpec.EXACTLY), View.MeasureSpec
                                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

                            holder.itemView.setDrawingCacheEnabled(true);
                            holder.itemView.buildDrawingCache();

                            // add cache
                            Bitmap drawingCache = holder.itemView.getDrawingCache();
                            if (drawingCache != null) {
                                bitmapCache.put(String.valueOf(i), drawingCache);
                            }
                            height += holder.itemView.getMeasuredHeight();
                        }
                        // The height is the sum of the row heights plus 10 dp; for example rows of
                        // 200, 350 and 120 px at density 2 give 670 + 20 = 690 px.
                        bigBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(),
                                recyclerView.getMeasuredWidth(),
                                DimenUtils.dp2px(recyclerView.getContext(), 10.0F) + height, Bitmap
                                        .Config.ARGB_8888);
                        Canvas bigCanvas = new Canvas(bigBitmap);

                        // 背景
                        Drawable background = recyclerView.getBackground();

                        // 纯色背景时先绘制背景色
                        if (background instanceof ColorDrawable) {
                            ColorDrawable colorDrawable =
                                    (ColorDrawable) background;
                            int color = colorDrawable.getColor();
                            bigCanvas.drawColor(color);
                        }

                        int top = 0;
                        // Rows are drawn top to bottom in adapter order, each starting where the
                        // previous one ended; a missing cache entry is skipped without leaving a
                        // gap.
                        for (int i = 0; i < itemCount; i++) {
                            Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                            if (bitmap != null) {
                                bigCanvas.drawBitmap(bitmap, 0f, top, paint);
                                top += bitmap.getHeight();
                                bitmap.recycle();
                            }
                        }
                    } else {
                        bigBitmap = null;
                    }

                    try {
                        Intent sharingIntent = new Intent();

                        sharingIntent.setAction(Intent.ACTION_SEND);
                        Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bigBitmap, "IMG" + Calendar.getInstance().getTime(), null));

                        sharingIntent.setType("image/*");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(sharingIntent, "title"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.chat_refresh_iv:
                // Deletes every shown row from the database and then clears the list; blocked
                // while a reply streams.
                if (!isSending) {
                    for (int i = 0; i < messages.size(); i++) {
                        DatabaseHolder.getInstance().database.getMessageDao().delete(messages.get(i).getMsgTable());
                    }
                    messages.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.chat_remain_tv:
                if (!isFinishing()) {
                    paywallPopup.showAtLocation(this.<View>findViewById(R.id.chat_title_tv), Gravity.CENTER, 0, 0);
                    // Dims the window behind the popup, as the other popups shown here do.
                    RatingPopupManager.getInstance().applyWindowAlpha(this, 0.6f);
                }
                break;
            case R.id.chat_send_iv:
                // Same question-flow steps as the voice confirm in clickListener, with the reply
                // read from the input box instead.
                if (isQuestionFlow) {
                    questionIndex++;
                    if (questionIndex < questions.size()) {
                        String question = aiPrompt.getQuestions().get(questionIndex);
                        promptText = promptText.replaceFirst("%s", Matcher.quoteReplacement(mInputEdt.getText().toString()));
                        messages.add(new ChatListEntity(2, new MessageTable(sessionId, 2, question, 0, 0, System.currentTimeMillis(), System.currentTimeMillis())));
                        adapter.notifyDataSetChanged();
                    } else if (questionIndex == questions.size()) {
                        sendMessage(promptText.replace("%s", mInputEdt.getText().toString()));
                        // As for the voice confirm: without credits the last question stays open.
                        if (!isSending) {
                            questionIndex--;
                        }
                    } else {
                        createSession(mInputEdt.getText().toString());
                        sendMessage(mInputEdt.getText().toString());
                    }
                } else {
                    createSession(mInputEdt.getText().toString());
                    sendMessage(mInputEdt.getText().toString());
                }
                // Cleared even when the paywall stopped the send; clearing fires the text watcher,
                // which disables the send button.
                mInputEdt.getText().clear();
                break;
            case R.id.chat_voice_iv:
                // The keyboard is hidden first, so the speech popup is not covered by it.
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (!isFinishing()) {
                    speechPopup.showAtLocation(this.<View>findViewById(R.id.chat_title_tv), Gravity.BOTTOM, 0, 0);
                    RatingPopupManager.getInstance().applyWindowAlpha(this, 0.6f);
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Until "isShowScoringPop" is set, back shows the rating popup and leaving goes through
        // its BackCallback; posting waits until the title view's queue runs.
        if (!ConfigStore.getBoolean(this, "isShowScoringPop")) {
            PopupWindow popupWindow = ScoringPopupFactory.createScoringPopup(this, new BackCallback() {
                @Override
                public void onBack() {
                    ChatActivity.super.onBackPressed();
                }
            });
            if (!isFinishing()) {
                findViewById(R.id.chat_title_tv).post(() -> {
                    popupWindow.showAtLocation(this.<View>findViewById(R.id.chat_title_tv), Gravity.CENTER, 0, 0);
                    RatingPopupManager.getInstance().applyWindowAlpha(this, 0.6f);
                });
            }

        } else {
            super.onBackPressed();
        }
    }

    /**
     * startTime and lastTime are read as they are now; before the first send startTime is still 0,
     * because callers run this before sendMessage sets it.
     */
    public final void createSession(String query) {
        if (!isSessionSaved && !isHistory) {
            pendingSession = new SessionTable(query, "", 0, 0, startTime, lastTime);
        }
    }

    /**
     * Past user queries kept as context; sendMessage takes the last "key_free_context" of them, 1
     * by default.
     */
    public ArrayList<String> userQuestions = new ArrayList<>();
    /**
     * Sent only with the newest context question.
     */
    public String lastAnswer = "";

    public PopupWindow paywallPopup;
    /**
     * Replaced on every send and cancelled in onDestroy.
     */
    public Timer timer;
    /**
     * The loading dialog shown while the rewarded ad is fetched; the reward or a failure closes it.
     */
    public Dialog creditsDialog;
    /**
     * Counts sends by non-subscribers who still have credits; an interstitial plays when the count
     * is a multiple of "key_ads_interval".
     */
    public int adCounter = 0;

    /**
     * Set when a request starts and stored as the user message's first time value; createSession
     * reads it too.
     */
    public long startTime;
    public long lastTime;

    /**
     * Records analytics, enforces credits for non-subscribers, then shows the query with a loading
     * footer and streams the reply; most callers run createSession first.
     */
    public final void sendMessage(String query) {

        String eventId = "ChatAI";
        HashMap<String, String> flurryParams = q_2.b("sendChatAi", "sendChatAi");
        flurryParams.put("chatCount", String.valueOf(ConfigStore.getChatCount(this)));
        FlurryEventRecordStatus eventRecordStatus =
                FlurryEventRecordStatus.kFlurryEventFailed;
        // The first event is recorded only when ConfigUtil reports it enabled; the Firebase event
        // is logged on every call.
        if (ConfigUtil.isEnabled()) {
            com.flurry.sdk.a_2.l().k(eventId, gh.a_2.CUSTOM, flurryParams, false, false);
        }
        final Bundle params = new Bundle();
        params.putString("click", "sendChatAi");
        params.putString("chatCount", String.valueOf(ConfigStore.getChatCount(this)));
        FirebaseAnalytics.getInstance(this).logEvent("clickSendAi", params);

        // Subscribers skip this block entirely: no credit check and no interstitial.
        if (!NetworkUtils.isSubscribed()) {
            // Simple Ads Logic
            int remainCount = CreditManager.getCredits();
            if (remainCount > 0) {
                adCounter++;
                // With the default interval 2, sends 2, 4 and 6 show an ad and 1, 3 and 5 do not;
                // the ad runs alongside the request, which goes ahead either way.
                if (adCounter % PreferencesStore.getInstance().getInt("key_ads_interval", 2) == 0) {
                    AdManager.getInstance().showAdForPlace(this, "enter", false, new AdCallback() {
                        @Override
                        public void onAdFailed(String errorMsg) {
                        }

                        @Override
                        public void onAdShown() {
                            FirebaseAnalytics.getInstance(ChatActivity.this).logEvent("chat_show", new Bundle());
                        }

                        @Override
                        public void onAdClicked() {
                            FirebaseAnalytics.getInstance(ChatActivity.this).logEvent("chat_click", new Bundle());
                        }

                        @Override
                        public void onAdClosed() {

                        }
                    });
                }
            } else {
                // With no credits the paywall is posted and the method returns before any state
                // changes, so isSending stays false.
                if (!isFinishing()) {
                    findViewById(R.id.chat_title_tv).post(new Runnable() {
                        @Override
                        public void run() {
                            paywallPopup.showAtLocation(ChatActivity.this.<View>findViewById(R.id.chat_title_tv), Gravity.CENTER, 0, 0);
                            RatingPopupManager.getInstance().applyWindowAlpha(ChatActivity.this, 0.6f);
                        }
                    });
                }
                return;
            }
        }
        timer = new Timer();
        // isSending is set before the stream opens, so the text watcher and the other actions
        // already see it.
        isSending = true;
        mSendIv.setEnabled(false);
        mSendIv.setImageResource(R.mipmap.send_un_icon);
        //添加定位Footer View
        adapter.removeAllFooterView();
        // The footer lands right after the last message. Example: with 4 messages it is at
        // position 4.
        adapter.addFooterView(footerView);
        startTime = System.currentTimeMillis();
        ArrayList<ChatRequest.ConversationDTO> conversationDTOList = new ArrayList<>();
        ArrayList<String> preQuestions = new ArrayList<>();
        if (NetworkUtils.isSubscribed()) {
            // Context is the last N user questions, with N from "key_free_context" (default 1),
            // and Math.max keeps the start at 0 when there are fewer; for example 5 questions and
            // N = 2 give those at indexes 3 and 4.
            preQuestions.addAll(userQuestions.subList(Math.max(userQuestions.size() - PreferencesStore.getInstance().getInt("key_free_context", 1), 0), userQuestions.size()));
        } else {
            preQuestions.addAll(userQuestions.subList(Math.max(userQuestions.size() - PreferencesStore.getInstance().getInt("key_free_context", 1), 0), userQuestions.size()));
        }
        for (int i = 0; i < preQuestions.size(); i++) {
            ChatRequest.ConversationDTO conversationDTO = new ChatRequest.ConversationDTO();
            conversationDTO.setQuestion(preQuestions.get(i));
            // Only the newest context question carries an answer, lastAnswer; older ones go with
            // the question alone.
            if (i == preQuestions.size() - 1) {
                conversationDTO.setAnswer(lastAnswer);
            }
            conversationDTOList.add(conversationDTO);
        }
        ChatRequest request = new ChatRequest();
        request.setQuery(query);
        request.setConversation(conversationDTOList);
        // The query is shown in the list before the request is sent; it is not added to
        // userQuestions here.
        messages.add(new ChatListEntity(1, new MessageTable(sessionId, 1, query, 0, 0, startTime, System.currentTimeMillis())));
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(messages.size() - 1, 0);
        // The reply builds up in this buffer, which the listener keeps for the whole stream.
        StringBuffer stringBuffer = new StringBuffer();
        EventCallback eventCallback = new EventCallback() {
            @Override
            public void onEvent(Object data) {
            }
        };
        Gson gson = new Gson();
        String body = gson.toJson(request);
        LogHolder.log("---- AI请求数据 = " + body);
        RequestBody requestBody = RequestBody.create(body, MediaType.get("application/json"));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("POST", requestBody);
        requestBuilder.addHeader("Content-Type", "application/json");
        requestBuilder.addHeader("Accept", "text/event-stream");
        requestBuilder.addHeader("package", "com.chat.aitiming");
        requestBuilder.addHeader("platform", "android");
        // The endpoint is read from preferences on every send, with a built-in default.
        requestBuilder.url(PreferencesStore.getInstance().preferences.getString("key_chat_url", "https://chat.backend.example/chat_stream"));
        Request httpRequest = requestBuilder.build();
        SseListener sseListener = new SseListener(eventCallback, this, query, stringBuffer);
        // The new source is stored in EventSourceHolder before connecting, so stopEventSource can
        // cancel it.
        RealEventSource eventSource = EventSourceHolder.eventSource = new RealEventSource(httpRequest, sseListener);
        OkHttpClient client;
        // Built under EventSourceHolder's class lock; timeouts of one day each stop OkHttp's
        // 10-second defaults from closing a slow stream.
        synchronized (EventSourceHolder.class) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.DAYS;
            clientBuilder.connectTimeout(1L, unit);
            clientBuilder.readTimeout(1L, unit);
            clientBuilder.writeTimeout(1L, unit);
            client = clientBuilder.build();
        }
        // connect returns at once; events arrive on OkHttp's threads and go to the SseListener.
        eventSource.connect(client);
    }

    public static final int defaultPosition = 0;

    /**
     * Set once the current answer has been charged a credit; cleared when the answer ends.
     */
    public boolean isScreenshot = false;
    /**
     * Set while the question flow's questions are still to be saved with the session.
     */
    public boolean hasQuestions = false;

    /**
     * The chat stream's listener: each server-sent event goes, on the main thread, to a
     * StreamResponseTask with the answer built so far and the query it answers.
     */
    public static class StreamListener extends EventSourceListener {
        public final EventCallback callback;
        public final ChatActivity activity;
        public final String query;
        public final StringBuffer answer;

        public StreamListener(EventCallback callback, ChatActivity activity, String query, StringBuffer answer) {
            this.callback = callback;
            this.activity = activity;
            this.query = query;
            this.answer = answer;
        }

        @Override
        public void onEvent(EventSource eventSource, String id, String type, String data) {
            // id and type are ignored, and the callback sees the raw data on the network thread;
            // the buffer is then handed to the task, which runs on the main thread.
            callback.onEvent(data);
            activity.runOnUiThread(new StreamResponseTask(this, data, answer, query));
        }
    }
}
