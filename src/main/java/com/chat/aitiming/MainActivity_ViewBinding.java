/*
 * Binds MainActivity's views from a source view: the frame and radio group go into its fields, and
 * each of the four header views gets its own debounced listener that calls MainActivity.onClick.
 * Utils.findRequiredView throws when an id is missing, naming the field or method in its message.
 * The header views are kept so that unbind can detach their listeners.
 */
package com.chat.aitiming;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public View historyView;
    public View proView;
    public View shareView;
    public View settingView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.main_frame, "field 'mFrame'");
        target.mFrame = Utils.castView(view, R.id.main_frame, "field 'mFrame'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.main_rgp, "field 'mRgp'");
        target.mRgp = Utils.castView(view, R.id.main_rgp, "field 'mRgp'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.main_pro_llyt, "method 'onClick'");
        proView = view;
        view.setOnClickListener(new ProClickListener(target));
        view = Utils.findRequiredView(source, R.id.main_history_iv, "method 'onClick'");
        historyView = view;
        view.setOnClickListener(new HistoryClickListener(target));
        view = Utils.findRequiredView(source, R.id.main_share_iv, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new ShareClickListener(target));
        view = Utils.findRequiredView(source, R.id.main_setting_iv, "method 'onClick'");
        settingView = view;
        view.setOnClickListener(new SettingsClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        MainActivity target = this.target;
        // unbind works only once: target is cleared before anything else, so a second call throws
        // instead of touching null views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFrame = null;
        target.mRgp = null;

        // Removing each listener drops its reference to the activity, since every listener holds
        // the MainActivity it forwards to.
        proView.setOnClickListener(null);
        proView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
