/*
 * Binds a SettingActivity's views after its layout has been inflated. The constructor stores the
 * auto-read switch in mAutoSwitch and gives each of nine clickable views a DebouncedClickListener
 * that forwards the view to target.onClick(View); that method chooses what to do by switching on
 * the view's id. The nine views are also kept here so that unbind can remove their listeners.
 * unbind nulls target, so it can run only once.
 */
package com.chat.aitiming.activity;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import veldavex.DebouncedClickListener;
import butterknife.internal.Utils;

import com.chat.aitiming.R;

/**
 * Implements Unbinder, so a single unbind call releases the switch field and all nine listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which relies on the null to reject a repeated
   * call.
   */
  public SettingActivity target;

  /**
   * This field and the eight View fields below are held only so that unbind can detach the
   * listener on each view.
   */
  public View backView;

  public View voiceView;

  public View languageView;

  public View aboutView;

  public View emailView;

  public View termsView;

  public View policyView;

  public View shareView;

  public View popupView;

  /**
   * Every id looked up here must exist under source; findRequiredView fails on a missing id and
   * uses the description string in its error.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The switch is a field binding only. Its change handling is set in SettingActivity.initViews,
    // not here.
    target.mAutoSwitch = Utils.castView(Utils.findRequiredView(source, R.id.setting_auto_read_aloud_switch, "field 'mAutoSwitch'"), R.id.setting_auto_read_aloud_switch, "field 'mAutoSwitch'", Switch.class);
    // The nine click ids bound in this constructor are the same nine listed in SettingActivity's
    // @OnClick, so each click reaches a matching case.
    view = Utils.findRequiredView(source, R.id.setting_back_iv, "method 'onClick'");
    backView = view;
    // Each listener captures target, which keeps the activity reachable from the view until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_voice_tv, "method 'onClick'");
    voiceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_languages_tv, "method 'onClick'");
    languageView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us_tv, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contact_us_tv, "method 'onClick'");
    emailView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_terms_of_use_tv, "method 'onClick'");
    termsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_policy_tv, "method 'onClick'");
    policyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_share_app_tv, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    // The rate-us view is stored as popupView because its click opens the rating popup in
    // SettingActivity.onClick.
    view = Utils.findRequiredView(source, R.id.setting_rate_us_tv, "method 'onClick'");
    popupView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so mAutoSwitch can still be cleared
    // below.
    SettingActivity target = this.target;
    // A second unbind call finds target already null and throws here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoSwitch = null;

    // Each listener is cleared before its reference is dropped, so no view keeps a path back to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    popupView.setOnClickListener(null);
    popupView = null;
  }
}
