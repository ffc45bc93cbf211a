/*
 * Screen with a single button: a click sets the "key_new" preference to false, opens
 * LanguageActivity with the tag "action_from_start" and finishes this activity, so pressing back
 * does not return to it.
 */
package com.chat.aitiming.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.aitiming.R;
import com.chat.aitiming.base.BaseActivity;
import com.chat.aitiming.language.LanguageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.PrefsManager;

public class StartActivity extends BaseActivity {

  @BindView(R.id.go_main_tv)
  public TextView go;

  @Override
  public final Integer getLayoutId() {
    return R.layout.activity_start_layout;
  }

  @Override
  public final void initViews() {

  }

  @Override
  public final void initData() {
    // Only obtains the analytics instance; the returned object is not kept.
    FirebaseAnalytics.getInstance(this);
  }

  /**
   * Has no ids of its own; StartActivity_ViewBinding wires go_main_tv to this no-argument method.
   */
  @OnClick
  public void onClick() {
    PrefsManager.getInstance().preferences.edit().putBoolean("key_new", false).apply();
    LanguageActivity.start(this, "action_from_start");
    finish();
  }
}
