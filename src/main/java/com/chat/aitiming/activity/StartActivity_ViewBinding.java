/*
 * Binds StartActivity's go_main_tv as both the go field and its click source. The click passes
 * through a DebouncedClickListener to target.onClick(), which takes no arguments. unbind clears
 * the field and the listener, and throws on a second call.
 */
package com.chat.aitiming.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import veldavex.DebouncedClickListener;
import butterknife.internal.Utils;

import com.chat.aitiming.R;

public class StartActivity_ViewBinding implements Unbinder {
  public StartActivity target;

  public View goView;

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.go_main_tv, "field 'go' and method 'onClick'");
    target.go = Utils.castView(view, R.id.go_main_tv, "field 'go'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // No view is passed, because StartActivity.onClick takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go = null;

    goView.setOnClickListener(null);
    goView = null;
  }
}
