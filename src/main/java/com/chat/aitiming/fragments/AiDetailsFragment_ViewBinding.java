/*
 * Looks up AiDetailsFragment's list view in the inflated layout and stores it in the fragment.
 * Unbinding clears that field, and it may happen once per binding.
 */
package com.chat.aitiming.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.chat.aitiming.R;

public class AiDetailsFragment_ViewBinding implements Unbinder {
  public AiDetailsFragment target;

  public AiDetailsFragment_ViewBinding(AiDetailsFragment target, View source) {
    this.target = target;

    // R.id.ai_recyclerview must exist and be a RecyclerView, or binding throws rather than leaving
    // mRecyclerView null.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.ai_recyclerview, "field 'mRecyclerView'"), R.id.ai_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AiDetailsFragment target = this.target;
    // A second unbind finds target already null and throws, so clearing bindings twice fails
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the fragment alive once it
    // is unbound.
    this.target = null;

    target.mRecyclerView = null;
  }
}
