/*
 * Forwards a click on the writing-one text view to the fragment's shared onClick handler, via
 * onDebouncedClick.
 */
package com.chat.aitiming.fragments;

import android.view.View;

import veldavex.DebouncedClickListener;

public final class WritingOneClickListener extends DebouncedClickListener {
  public final ChatFragment fragment;

  public WritingOneClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDebouncedClick(View view) {
    fragment.onClick(view);
  }
}
