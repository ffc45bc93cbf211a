/*
 * Speech-rate screen: it attaches SpeechRateListener to the rate radio group, then checks the
 * button that matches the "SpeechRate" float in the "config" preferences.
 */
package com.chat.aitiming.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.aitiming.R;
import com.chat.aitiming.base.BaseActivity;

import handlers.SpeechRateListener;

import app.rating.ConfigStore;

public class SettingVoiceActivity extends BaseActivity {

    @BindView(R.id.speech_rate_1_rbt)
    public RadioButton mRbt1;
    @BindView(R.id.speech_rate_2_rbt)
    public RadioButton mRbt2;
    @BindView(R.id.speech_rate_3_rbt)
    public RadioButton mRbt3;
    @BindView(R.id.speech_rate_4_rbt)
    public RadioButton mRbt4;
    @BindView(R.id.speech_rate_5_rbt)
    public RadioButton mRbt5;
    @BindView(R.id.voice_speech_rate_rgp)
    public RadioGroup mRgp;

    @Override
    public final Integer getLayoutId() {
        return R.layout.activity_setting_voice_layout;
    }

    @Override
    public final void initViews() {
        // The listener is attached before the buttons are restored, so the setChecked calls below
        // also reach it through the RadioGroup.
        mRgp.setOnCheckedChangeListener(new SpeechRateListener(this,1));
        // Creates the "config" preferences only if ConfigStore has not opened them yet, so
        // getFloat below never sees null.
        if (ConfigStore.sharedPreferences == null) {
            ConfigStore.sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        }
        // With no saved value this gives 1f, which checks speech_rate_3_rbt. A rate other than the
        // five exact values leaves every button unchecked.
        float speechRate = ConfigStore.sharedPreferences.getFloat("SpeechRate", 1f);
        // Exact float comparison works here because 0.5, 0.75, 1, 1.5 and 2 are all exactly
        // representable, so a stored value that is exactly one of them matches exactly.
        if (speechRate == 0.5f) {
            mRbt1.setChecked(true);
        } else if (speechRate == 0.75f) {
            mRbt2.setChecked(true);
        } else if (speechRate == 1f) {
            mRbt3.setChecked(true);
        } else if (speechRate == 1.5f) {
            mRbt4.setChecked(true);
        } else if (speechRate == 2f) {
            mRbt5.setChecked(true);
        }
    }

    @Override
    public final void initData() {

    }

    @OnClick(R.id.setting_voice_back_iv)
    public void onClick(View view) {
        // Only the back id is bound to this method, so the check always finishes the activity.
        int i = view.getId(); if (i == R.id.setting_voice_back_iv) {
            finish();
        }
    }
}
