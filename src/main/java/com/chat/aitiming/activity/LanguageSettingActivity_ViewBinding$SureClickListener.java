/*
 * Passes clicks on the confirm icon to the same activity onClick as the button, so that handler
 * must use the passed view to tell the two apart.
 */
package com.chat.aitiming.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LanguageSettingActivity_ViewBinding$SureClickListener extends DebouncingOnClickListener {
    public final LanguageSettingActivity target;

    public LanguageSettingActivity_ViewBinding$SureClickListener(LanguageSettingActivity languageSettingActivity) {
        this.target = languageSettingActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
