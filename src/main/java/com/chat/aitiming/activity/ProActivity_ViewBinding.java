/*
 * Binds a ProActivity's views after its layout has been inflated. The constructor looks up each id
 * under source, stores nine of the views in the activity's fields, and attaches a
 * DebouncedClickListener to six of them; each listener forwards the clicked view to
 * target.onClick(View). The binding keeps its own references to the six clickable views so that
 * unbind can detach their listeners later. Call unbind at most once: it nulls target, so a second
 * call throws IllegalStateException.
 */
package com.chat.aitiming.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import veldavex.DebouncedClickListener;
import butterknife.internal.Utils;

import com.chat.aitiming.R;

/**
 * Implements Unbinder so the owner can release both the activity's view fields and the click
 * listeners with a single call.
 */
public class ProActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  public ProActivity target;

  /**
   * This field and the five View fields below exist only so that unbind can clear the listener
   * each one holds.
   */
  public View month12View;

  public View month6View;

  public View weekView;

  public View backView;

  public View subscribeView;

  public View restoreView;

  /**
   * source must contain every id looked up here, because findRequiredView fails when an id is
   * missing, and its description string names the field or method for that error.
   */
  public ProActivity_ViewBinding(final ProActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mMonth12Llyt field and the click binding, which is why the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.pro_pay_12_month_llyt, "field 'mMonth12Llyt' and method 'onClick'");
    target.mMonth12Llyt = Utils.castView(view, R.id.pro_pay_12_month_llyt, "field 'mMonth12Llyt'", LinearLayout.class);
    month12View = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind replaces the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_pay_6_month_llyt, "field 'mMonth6Llyt' and method 'onClick'");
    target.mMonth6Llyt = Utils.castView(view, R.id.pro_pay_6_month_llyt, "field 'mMonth6Llyt'", LinearLayout.class);
    month6View = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_pay_1_week_llyt, "field 'mWeekLlyt' and method 'onClick'");
    target.mWeekLlyt = Utils.castView(view, R.id.pro_pay_1_week_llyt, "field 'mWeekLlyt'", LinearLayout.class);
    weekView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    // These six views are bound as fields only and get no click listener.
    target.mPayLlyt = Utils.castView(Utils.findRequiredView(source, R.id.pro_pay_llyt, "field 'mPayLlyt'"), R.id.pro_pay_llyt, "field 'mPayLlyt'", LinearLayout.class);
    target.mWeekTv = Utils.castView(Utils.findRequiredView(source, R.id.pro_pay_1_week_tv, "field 'mWeekTv'"), R.id.pro_pay_1_week_tv, "field 'mWeekTv'", TextView.class);
    target.m6MonthsTv = Utils.castView(Utils.findRequiredView(source, R.id.pro_pay_6_months_tv, "field 'm6MonthsTv'"), R.id.pro_pay_6_months_tv, "field 'm6MonthsTv'", TextView.class);
    target.m6MonthsTipsTv = Utils.castView(Utils.findRequiredView(source, R.id.pro_pay_6_months_tips_tv, "field 'm6MonthsTipsTv'"), R.id.pro_pay_6_months_tips_tv, "field 'm6MonthsTipsTv'", TextView.class);
    target.m12MonthsTv = Utils.castView(Utils.findRequiredView(source, R.id.pro_pay_12_months_tv, "field 'm12MonthsTv'"), R.id.pro_pay_12_months_tv, "field 'm12MonthsTv'", TextView.class);
    target.m12MonthsTipsTv = Utils.castView(Utils.findRequiredView(source, R.id.pro_pay_12_months_tips_tv, "field 'm12MonthsTipsTv'"), R.id.pro_pay_12_months_tips_tv, "field 'm12MonthsTipsTv'", TextView.class);
    // Back, subscribe and restore are click-only, so they are kept in this binding and are not
    // assigned to any field on target.
    view = Utils.findRequiredView(source, R.id.pro_back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_pay_tv, "method 'onClick'");
    subscribeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_restore_tv, "method 'onClick'");
    restoreView = view;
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
    // Copies target into a local before nulling the field, so the lines below can still clear the
    // activity's fields.
    ProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonth12Llyt = null;
    target.mMonth6Llyt = null;
    target.mWeekLlyt = null;
    target.mPayLlyt = null;
    target.mWeekTv = null;
    target.m6MonthsTv = null;
    target.m6MonthsTipsTv = null;
    target.m12MonthsTv = null;
    target.m12MonthsTipsTv = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep the
    // listener and, through it, the activity.
    month12View.setOnClickListener(null);
    month12View = null;
    month6View.setOnClickListener(null);
    month6View = null;
    weekView.setOnClickListener(null);
    weekView = null;
    backView.setOnClickListener(null);
    backView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    restoreView.setOnClickListener(null);
    restoreView = null;
  }
}
