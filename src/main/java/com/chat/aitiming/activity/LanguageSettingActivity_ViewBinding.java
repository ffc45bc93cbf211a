/*
 * Connects the language settings screen's views to fields of the activity and sends clicks on two
 * confirm controls to its onClick. The constructor finds each view by id under the source view,
 * casts it to the field's type and stores it. It keeps the two clickable views so that unbind can
 * later remove their listeners and clear every field. unbind works only once after construction.
 */
package com.chat.aitiming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.chat.aitiming.R;

import butterknife.internal.Utils;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
    public LanguageSettingActivity target;
    public View viewSureIv;
    public View viewSureBtn;

    public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target, View source) {
        this.target = target;
        target.mRv = Utils.castView(Utils.findRequiredView(source, R.id.language_setting_rv, "field 'mRv'"), R.id.language_setting_rv, "field 'mRv'", RecyclerView.class);
        // findRequiredView throws if the id is not present, and the text names the field and
        // method for that error message.
        View view = Utils.findRequiredView(source, R.id.setting_languages_sure_iv, "field 'mSureIv' and method 'onClick'");
        target.mSureIv = Utils.castView(view, R.id.setting_languages_sure_iv, "field 'mSureIv'", ImageView.class);
        this.viewSureIv = view;
        view.setOnClickListener(new LanguageSettingActivity_ViewBinding$SureClickListener(target));
        target.mAdllyt = Utils.castView(Utils.findRequiredView(source, R.id.language_setting_ad_flyt, "field 'mAdllyt'"), R.id.language_setting_ad_flyt, "field 'mAdllyt'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.sure_btn, "method 'onClick'");
        this.viewSureBtn = view2;
        view2.setOnClickListener(new LanguageSettingActivity_ViewBinding$ButtonClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        LanguageSettingActivity target = this.target;
        // target is null only after an earlier unbind, so a second call fails here instead of
        // clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRv = null;
        target.mSureIv = null;
        target.mAdllyt = null;
        this.viewSureIv.setOnClickListener(null);
        this.viewSureIv = null;
        this.viewSureBtn.setOnClickListener(null);
        this.viewSureBtn = null;
    }
}
