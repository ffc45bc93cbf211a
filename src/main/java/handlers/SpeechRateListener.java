/*
 * Maps the checked radio button to a speech rate and saves it with apply(), which writes in the
 * background and does not report failure.
 */
package handlers;

import android.widget.RadioGroup;

import app.rating.ConfigStore;

import com.chat.aitiming.R;
import com.chat.aitiming.activity.SettingVoiceActivity;

/**
 * Stores the speech rate picked on the voice screen as "SpeechRate" in the "config" store: 0.5,
 * 0.75, 1, 1.5 or 2 for the five buttons in order.
 */
public final class SpeechRateListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingVoiceActivity activity;
    public final int type;

    public SpeechRateListener(SettingVoiceActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        float rate;
        if (checkedId == R.id.speech_rate_1_rbt) {
            rate = 0.5f;
        } else if (checkedId == R.id.speech_rate_2_rbt) {
            rate = 0.75f;
        } else if (checkedId == R.id.speech_rate_3_rbt) {
            rate = 1f;
        } else if (checkedId == R.id.speech_rate_4_rbt) {
            rate = 1.5f;
        } else if (checkedId == R.id.speech_rate_5_rbt) {
            rate = 2f;
        } else {
            // Any other id leaves the stored rate unchanged. This includes -1, which RadioGroup
            // passes when the check is cleared.
            return;
        }
        // Saved as a float, so pressing the fourth button stores 1.5.
        ConfigStore.get(activity).edit().putFloat("SpeechRate", rate).apply();
    }
}
