/*
 * Lists the app's nine languages, each as a flag, a localized name and a LanguageType, and marks
 * the row whose language code equals the saved one. initViews reads the saved code before adding
 * the rows, because addLanguage compares each type against selectedLanguage. The adapter then
 * draws the marked row with the selected background. The save handler writes selectedLanguage back
 * to preferences, passes it to AppCompatDelegate as the app locale and closes the screen.
 */
package com.chat.aitiming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.aitiming.R;
import com.chat.aitiming.base.BaseActivity;
import com.chat.aitiming.model.LanguageSettingModel;
import com.chat.aitiming.utils.language.LanguageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.listeners.MultiCallbackHolder;
import prefs.PrefsManager;

/**
 * The language setting: the app's languages, the saved one marked. A tap marks another (through
 * MultiCallbackHolder.onItemClick); save stores it under "key_cur_language", applies it to the
 * app and returns.
 */
public class LanguageSettingActivity extends BaseActivity {
    public RecyclerView mRv;
    public ImageView mSureIv;
    public LinearLayout mAdllyt;

    /**
     * The list given to the adapter; the order rows are added here is the order they appear on
     * screen.
     */
    public final List<LanguageSettingModel> languages = new ArrayList<>();
    public BaseQuickAdapter<LanguageSettingModel, BaseViewHolder> adapter;
    /**
     * Language code of the current choice, compared with LanguageType.getLanguage; it starts as
     * the saved code or, when none is saved, the device locale's language.
     */
    public String selectedLanguage;

    @Override
    public final Integer getLayoutId() {
        return R.layout.activity_language_setting_layout;
    }

    @Override
    public final void initViews() {
        // With nothing saved, the device locale's language code decides which row is marked, and a
        // device language outside the nine leaves no row marked.
        selectedLanguage = PrefsManager.getInstance().getString("key_cur_language", Locale.getDefault().getLanguage());
        addLanguage(R.mipmap.national_flag_english_icon, R.string.language_setting_english_str, LanguageType.ENGLISH);
        addLanguage(R.mipmap.national_flag_chinese_icon, R.string.language_setting_chinese_str, LanguageType.CHINESE);
        addLanguage(R.mipmap.national_flag_korean_icon, R.string.language_setting_korean_str, LanguageType.KOREAN);
        addLanguage(R.mipmap.national_flag_japanese_icon, R.string.language_setting_japanese_str, LanguageType.JAPANESE);
        addLanguage(R.mipmap.national_flag_portugal_icon, R.string.language_setting_portuguese_str, LanguageType.PORTUGAL);
        addLanguage(R.mipmap.national_flag_spanish_icon, R.string.language_setting_spanish_str, LanguageType.SPANISH);
        addLanguage(R.mipmap.national_flag_german_icon, R.string.language_setting_german_str, LanguageType.GERMAN);
        addLanguage(R.mipmap.national_flag_france_icon, R.string.language_setting_french_str, LanguageType.FRANCE);
        addLanguage(R.mipmap.national_flag_italian_icon, R.string.language_setting_italian_str, LanguageType.ITALIAN);
        // Each row binds its flag, name and background from its model, and only isChecked picks
        // between the selected and unselected backgrounds. Moving the mark therefore means
        // changing isChecked on the models and redrawing the rows.
        adapter = new BaseQuickAdapter<LanguageSettingModel, BaseViewHolder>(R.layout.adapter_language_setting_layout, languages) {
            @Override
            protected void convert(BaseViewHolder holder, LanguageSettingModel item) {
                holder.setImageResource(R.id.setting_language_flag_iv, item.getResId());
                holder.setText(R.id.setting_language_flag_tv, item.getLanguageStr());
                holder.setBackgroundResource(R.id.setting_language_bc_llyt, item.isChecked()
                        ? R.drawable.language_setting_select_background : R.drawable.language_setting_unselect_background);
            }
        };
        adapter.setOnItemClickListener(new MultiCallbackHolder(this));
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
    }

    /**
     * Resolves the name string now, in the current locale. It marks the row only on an exact match
     * of codes, so a saved code that differs in case or region from the type's code marks nothing.
     */
    private void addLanguage(int flag, int name, LanguageType type) {
        languages.add(new LanguageSettingModel(flag, getString(name), type, type.getLanguage().equals(selectedLanguage)));
    }

    @Override
    public final void initData() {
    }

    public void onClick(View view) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a read straight after this sees the new code.
        PrefsManager.getInstance().preferences.edit().putString("key_cur_language", selectedLanguage).apply();
        // The stored code is read as a language tag, and setApplicationLocales applies it to the
        // whole app, which can recreate activities that are running.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedLanguage));
        finish();
    }
}
