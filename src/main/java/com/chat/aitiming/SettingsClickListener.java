/*
 * Forwards each click that passes the debounce to MainActivity.onClick; it is set on the
 * main_setting_iv view, whose click opens SettingActivity.
 */
package com.chat.aitiming;

import android.view.View;

import veldavex.DebouncedClickListener;

public final class SettingsClickListener extends DebouncedClickListener {
    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        activity.onClick(view);
    }
}
