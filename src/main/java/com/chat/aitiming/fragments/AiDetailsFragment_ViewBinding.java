package com.chat.aitiming.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import veldavex.ViewBindingUtils;

import com.chat.aitiming.R;

public class AiDetailsFragment_ViewBinding implements Unbinder {
  public AiDetailsFragment target;

  public AiDetailsFragment_ViewBinding(AiDetailsFragment target, View source) {
    this.target = target;

    // R.id.rv must exist and be a RecyclerView, or binding throws rather than leaving
    // mRecyclerView null.
    target.mRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rv, "field 'mRecyclerView'"), R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AiDetailsFragment target = this.target;
    // unbind works once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
