/*
 * Looks up the activity's web view and title text by id, failing at once if either is absent, and
 * forwards back-button taps through a debounced listener to the activity's onClick. unbind may run
 * once: it clears the target's fields and removes the listener, and a second call throws.
 */
package com.chat.aitiming.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veldavex.DebouncedClickListener;

import com.chat.aitiming.R;

/**
 * Binds WebCommonActivity's web view and title and wires its back button to onClick; unbind undoes
 * this.
 */
public class WebCommonActivity_ViewBinding implements Unbinder {
  public WebCommonActivity target;

  public View backView;

  public WebCommonActivity_ViewBinding(final WebCommonActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'mWebView'", WebView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.web_title_tv, "field 'mTitleTv'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.web_back_iv, "method 'onClick'");
    backView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCommonActivity target = this.target;
    // target is set to null before the views are cleared, so a second call stops here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitleTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
