/*
 * Binds a SettingVoiceActivity's views after its layout has been inflated. The constructor stores
 * the radio group and five rate buttons in the activity's fields, and wires the back view to
 * target.onClick(View) through a DebouncedClickListener. unbind clears those six fields and the
 * back listener, and throws if called a second time.
 */
package com.chat.aitiming.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import veldavex.DebouncedClickListener;
import butterknife.internal.Utils;

import com.chat.aitiming.R;

public class SettingVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already released.
   */
  public SettingVoiceActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  public View backView;

  public SettingVoiceActivity_ViewBinding(final SettingVoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if an id is absent under source, so the layout must contain the group
    // and all five buttons.
    target.mRgp = Utils.castView(Utils.findRequiredView(source, R.id.voice_speech_rate_rgp, "field 'mRgp'"), R.id.voice_speech_rate_rgp, "field 'mRgp'", RadioGroup.class);
    target.mRbt1 = Utils.castView(Utils.findRequiredView(source, R.id.speech_rate_1_rbt, "field 'mRbt1'"), R.id.speech_rate_1_rbt, "field 'mRbt1'", RadioButton.class);
    target.mRbt2 = Utils.castView(Utils.findRequiredView(source, R.id.speech_rate_2_rbt, "field 'mRbt2'"), R.id.speech_rate_2_rbt, "field 'mRbt2'", RadioButton.class);
    target.mRbt3 = Utils.castView(Utils.findRequiredView(source, R.id.speech_rate_3_rbt, "field 'mRbt3'"), R.id.speech_rate_3_rbt, "field 'mRbt3'", RadioButton.class);
    target.mRbt4 = Utils.castView(Utils.findRequiredView(source, R.id.speech_rate_4_rbt, "field 'mRbt4'"), R.id.speech_rate_4_rbt, "field 'mRbt4'", RadioButton.class);
    target.mRbt5 = Utils.castView(Utils.findRequiredView(source, R.id.speech_rate_5_rbt, "field 'mRbt5'"), R.id.speech_rate_5_rbt, "field 'mRbt5'", RadioButton.class);
    // The back view is click-only, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.setting_voice_back_iv, "method 'onClick'");
    backView = view;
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
    // Copies target into a local first, so its fields can still be nulled after this.target is
    // cleared.
    SettingVoiceActivity target = this.target;
    // Rejects a second unbind call before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgp = null;
    target.mRbt1 = null;
    target.mRbt2 = null;
    target.mRbt3 = null;
    target.mRbt4 = null;
    target.mRbt5 = null;

    // Dropping the listener also removes the activity reference it captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
