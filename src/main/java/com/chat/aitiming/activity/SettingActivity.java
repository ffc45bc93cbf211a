/*
 * Settings screen. initViews loads the stored "auto_reading" flag into the switch and passes later
 * changes to SettingAutoReadListener. onClick sends each of the nine bound ids to another
 * activity, an email chooser, an in-app web page, a share action or a rating popup.
 */
package com.chat.aitiming.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Switch;

import app.listeners.SettingAutoReadListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.aitiming.R;
import com.chat.aitiming.base.BaseActivity;
import com.chat.aitiming.language.LanguageActivity;

import app.rating.ConfigStore;
import app.rating.RatingPopupManager;
import app.rating.ScoringPopupFactory;
import app.rating.ShareUtil;

import listeners.BackCallback;

import common.AppContext;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_auto_read_aloud_switch)
    public Switch mAutoSwitch;


    @Override
    public final Integer getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    public final void initViews() {

        //自动朗读回复
        mAutoSwitch.setChecked(ConfigStore.getBoolean(this, "auto_reading"));
        // The listener is attached only after setChecked, so restoring the saved value does not
        // fire a change callback.
        mAutoSwitch.setOnCheckedChangeListener(new SettingAutoReadListener(this));
    }

    @Override
    public final void initData() {

    }

    /**
     * Kept for the merged listeners, which read it as their default position.
     */
    public static final int defaultPosition = 0;

    /**
     * These ids must match the ones SettingActivity_ViewBinding wires to onClick. Any other id
     * reaches default and does nothing.
     */
    @OnClick({R.id.setting_back_iv, R.id.setting_voice_tv, R.id.setting_languages_tv, R.id.setting_about_us_tv,
            R.id.setting_contact_us_tv, R.id.setting_terms_of_use_tv, R.id.setting_privacy_policy_tv,
            R.id.setting_share_app_tv, R.id.setting_rate_us_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_back_iv:
                finish();
                break;
            case R.id.setting_languages_tv: {

                // Passes the tag "action_from_settings"; StartActivity calls the same method with
                // "action_from_start".
                LanguageActivity.start(this, "action_from_settings");
                break;
            }
            case R.id.setting_about_us_tv:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.setting_contact_us_tv: {
                // ACTION_SENDTO with a mailto: URI limits the targets to apps that handle mailto,
                // and createChooser is given an empty title.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@mail.example"));
                startActivity(Intent.createChooser(intent, ""));
                break;
            }
            case R.id.setting_voice_tv: {
                startActivity(new Intent(this, SettingVoiceActivity.class));
                break;
            }
            // The terms and privacy cases differ only in title and url. WebCommonActivity reads
            // both extras in its initViews.
            case R.id.setting_terms_of_use_tv: {
                Intent intent = new Intent();
                intent.setClass(this, WebCommonActivity.class);
                intent.putExtra("title", getResources().getString(R.string.setting_terms_of_use_str));
                intent.putExtra("url", "https://legal.example/term");
                startActivity(intent);

                break;
            }
            case R.id.setting_privacy_policy_tv: {
                Intent intent = new Intent();
                intent.setClass(this, WebCommonActivity.class);
                intent.putExtra("title", getResources().getString(R.string.setting_privacy_policy_str));
                intent.putExtra("url", "https://legal.example/policy");
                startActivity(intent);

                break;
            }
            case R.id.setting_share_app_tv: {
                ShareUtil.shareText(this, AppContext.getShareText(this));
                break;
            }
            case R.id.setting_rate_us_tv: {
                // mAutoSwitch serves only as the parent view whose window the popup is shown in;
                // Gravity.CENTER with zero offsets centres the popup in that window. The
                // BackCallback passed here does nothing.
                ScoringPopupFactory.createScoringPopup(this, new BackCallback() {
                    @Override
                    public void onBack() {

                    }
                }).showAtLocation(mAutoSwitch, Gravity.CENTER, 0, 0);
                // Runs after showAtLocation, passing 0.6f for the activity while the popup is
                // open.
                RatingPopupManager.getInstance().applyWindowAlpha(this, 0.6f);
                break;
            }
            default:
        }
    }
}
