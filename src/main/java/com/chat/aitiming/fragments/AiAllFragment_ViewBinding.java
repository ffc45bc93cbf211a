package com.chat.aitiming.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.chat.aitiming.R;

public class AiAllFragment_ViewBinding implements Unbinder {
  public AiAllFragment target;

  public AiAllFragment_ViewBinding(AiAllFragment target, View source) {
    this.target = target;

    // R.id.ai_recyclerview must exist in the layout and be a RecyclerView, or binding throws here
    // instead of leaving mRv null.
    target.mRv = Utils.castView(Utils.findRequiredView(source, R.id.ai_recyclerview, "field 'mRv'"), R.id.ai_recyclerview, "field 'mRv'", RecyclerView.class);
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
