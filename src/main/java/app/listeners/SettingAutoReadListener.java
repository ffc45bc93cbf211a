/*
 * Writes the settings screen's auto-read switch state to the shared config under "auto_reading" on
 * every change. The chat screen's switch writes the same key, so both screens control one setting.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.rating.ConfigStore;

import com.chat.aitiming.activity.SettingActivity;

import java.util.Objects;

public final class SettingAutoReadListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingAutoReadListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingActivity settingActivity = activity;
        Objects.requireNonNull(settingActivity);
        ConfigStore.putBoolean(settingActivity, "auto_reading", isChecked);
    }
}
