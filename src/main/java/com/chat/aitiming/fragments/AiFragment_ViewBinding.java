/*
 * Looks up AiFragment's view pager and tab list in the inflated layout and stores them in the
 * fragment. Unbinding clears both fields, and it may happen once per binding.
 */
package com.chat.aitiming.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.chat.aitiming.R;

public class AiFragment_ViewBinding implements Unbinder {
  public AiFragment target;

  public AiFragment_ViewBinding(AiFragment target, View source) {
    this.target = target;

    // Both views are required. A layout without R.id.ai_viewpager or R.id.tab_rv throws here
    // instead of leaving the field null.
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.ai_viewpager, "field 'mViewPager'"), R.id.ai_viewpager, "field 'mViewPager'", ViewPager.class);
    // The tab list is checked and cast the same way, so a view of the wrong type fails here and
    // not later in loadData.
    target.mTabRv = Utils.castView(Utils.findRequiredView(source, R.id.tab_rv, "field 'mTabRv'"), R.id.tab_rv, "field 'mTabRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AiFragment target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views, so this binding no longer holds the fragment.
    this.target = null;

    target.mViewPager = null;
    target.mTabRv = null;
  }
}
