package com.chat.aitiming.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import veldavex.ViewBindingUtils;

import com.chat.aitiming.R;

public class AiAllFragment_ViewBinding implements Unbinder {
  public AiAllFragment target;

  public AiAllFragment_ViewBinding(AiAllFragment target, View source) {
    this.target = target;

    // R.id.rv must exist in the layout and be a RecyclerView, or binding throws here instead of
    // leaving mRv null.
    target.mRv = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AiAllFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
