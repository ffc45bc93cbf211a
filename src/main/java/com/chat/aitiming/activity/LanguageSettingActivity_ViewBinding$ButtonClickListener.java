/*
 * Passes clicks on the confirm button to the activity's onClick, through ButterKnife's debouncing
 * base class, which drops taps that follow too quickly after an accepted one.
 */
package com.chat.aitiming.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LanguageSettingActivity_ViewBinding$ButtonClickListener extends DebouncingOnClickListener {
    public final LanguageSettingActivity target;

    public LanguageSettingActivity_ViewBinding$ButtonClickListener(LanguageSettingActivity languageSettingActivity) {
        this.target = languageSettingActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
