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

/**
 * Settings screen. Every row click arrives in onClick and is dispatched by view id.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.auto_switch)
    public Switch mAutoSwitch;


    @Override
    public final Integer getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void initViews() {

        //自动朗读回复
        mAutoSwitch.setChecked(ConfigStore.getBoolean(this, "auto_reading"));
        // The saved state is applied before the listener is attached, so restoring it does not
        // fire the listener.
        mAutoSwitch.setOnCheckedChangeListener(new SettingAutoReadListener(this));
    }

    @Override
    public final void initData() {

    }

    @OnClick
    public void onClick(View view) {
        // Ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.back_img1:
                finish();
                break;
            case R.id.language_llyt: {

                // StartActivity makes the same call with "action_from_start".
                LanguageActivity.r(this, "action_from_settings");
                break;
            }
            case R.id.about_llyt:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.email_llyt: {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@mail.example"));
                startActivity(Intent.createChooser(intent, ""));
                break;
            }
            case R.id.voice_llyt: {
                startActivity(new Intent(this, SettingVoiceActivity.class));
                break;
            }
            case R.id.terms_llyt: {
                // WebCommonActivity reads the "title" and "url" extras, so these keys must match.
                Intent intent1 = new Intent();
                intent1.setClass(this, WebCommonActivity.class);
                intent1.putExtra("title", getResources().getString(R.string.terms));
                intent1.putExtra("url", "https://legal.example/term");
                startActivity(intent1);

                break;
            }
            case R.id.policy_llyt: {
                Intent intent = new Intent();
                intent.setClass(this, WebCommonActivity.class);
                intent.putExtra("title", getResources().getString(R.string.policy));
                intent.putExtra("url", "https://legal.example/policy");
                startActivity(intent);

                break;
            }
            case R.id.share_llyt: {
                ShareUtil.shareText(this, AppContext.getShareText(this));
                break;
            }
            case R.id.popup_llyt: {
                // The popup is shown centered in this window. mAutoSwitch serves only as the view
                // that supplies the window.
                ScoringPopupFactory.createScoringPopup(this, new BackCallback() {
                    @Override
                    public void onBack() {

                    }
                }).showAtLocation(mAutoSwitch, Gravity.CENTER, 0, 0);
                // Dims this activity behind the popup to alpha 0.6.
                RatingPopupManager.getInstance().applyWindowAlpha(this, 0.6f);
                break;
            }
            default:
        }
    }
}
