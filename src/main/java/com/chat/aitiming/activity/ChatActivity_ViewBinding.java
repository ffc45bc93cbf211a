/*
 * Looks up ChatActivity's eight views from the source view into its fields, and gives each of the
 * six click targets its own listener that passes the view to ChatActivity.onClick. unbind clears
 * the fields and the listeners and may run only once per binding.
 */
package com.chat.aitiming.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldavex.DebouncedClickListener;

import com.chat.aitiming.R;

/**
 * Binds ChatActivity's views and wires its six click targets (refresh, credits, screenshot, send,
 * title as back, voice) to onClick, which tells them apart by id; unbind undoes this.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * CLICK_IDS and clickViews share indexes: clickViews[i] holds the view for CLICK_IDS[i], and
   * unbind walks it to remove the listeners.
   */
  private static final int[] CLICK_IDS = {R.id.chat_refresh_iv, R.id.chat_remain_tv,
      R.id.chat_screenshot_iv, R.id.chat_send_iv, R.id.chat_title_tv, R.id.chat_voice_iv};

  public ChatActivity target;

  public View[] clickViews = new View[CLICK_IDS.length];

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, naming the field in the
    // message, so a layout change shows up when binding.
    target.mScreenshotIv = Utils.findRequiredViewAsType(source, R.id.chat_screenshot_iv, "field 'mScreenshotIv'", ImageView.class);
    target.mVoiceIv = Utils.findRequiredViewAsType(source, R.id.chat_voice_iv, "field 'mVoiceIv'", ImageView.class);
    target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.chat_input_edt, "field 'mInputEdt'", EditText.class);
    target.mRefreshIv = Utils.findRequiredViewAsType(source, R.id.chat_refresh_iv, "field 'mRefreshIv'", ImageView.class);
    target.mSendIv = Utils.findRequiredViewAsType(source, R.id.chat_send_iv, "field 'mSendIv'", ImageView.class);
    target.mSoundCbx = Utils.findRequiredViewAsType(source, R.id.chat_sound_cbx, "field 'mSoundCbx'", CheckBox.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.chat_rv, "field 'mRv'", RecyclerView.class);
    target.mRemainTv = Utils.findRequiredViewAsType(source, R.id.chat_remain_tv, "field 'mRemainTv'", TextView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i] = view;
      // Each target gets its own listener instance, and the clicked view is passed on so onClick
      // can branch on its id.
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreenshotIv = null;
    target.mVoiceIv = null;
    target.mInputEdt = null;
    target.mRefreshIv = null;
    target.mSendIv = null;
    target.mSoundCbx = null;
    target.mRv = null;
    target.mRemainTv = null;

    // Listeners are removed before the references are dropped, so a view that outlives the screen
    // no longer reaches ChatActivity through them.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
