package com.chat.aitiming;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds the container and the radio group, and wires four buttons to MainActivity.onClick. unbind
 * may be called only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Views are kept so unbind can detach their click listeners.
     */
    public View view7f0a030f;
    public View view7f0a0310;
    public View view7f0a0313;
    public View view7f0a0312;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131362574, "field 'mFrame'");
        target.mFrame = Utils.castView(view, 2131362574, "field 'mFrame'", FrameLayout.class);
        view = Utils.findRequiredView(source, 2131362577, "field 'mRgp'");
        target.mRgp = Utils.castView(view, 2131362577, "field 'mRgp'", RadioGroup.class);
        view = Utils.findRequiredView(source, 2131362576, "method 'onClick'");
        view7f0a0310 = view;
        view.setOnClickListener(new ProClickListener(target));
        view = Utils.findRequiredView(source, 2131362575, "method 'onClick'");
        view7f0a030f = view;
        view.setOnClickListener(new HistoryClickListener(target));
        view = Utils.findRequiredView(source, 2131362579, "method 'onClick'");
        view7f0a0313 = view;
        view.setOnClickListener(new ShareClickListener(target));
        view = Utils.findRequiredView(source, 2131362578, "method 'onClick'");
        view7f0a0312 = view;
        view.setOnClickListener(new SettingsClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of repeating silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Fields and listeners are cleared so the views no longer reference the activity after
        // unbinding.
        this.target = null;

        target.mFrame = null;
        target.mRgp = null;

        view7f0a0310.setOnClickListener(null);
        view7f0a0310 = null;
        view7f0a030f.setOnClickListener(null);
        view7f0a030f = null;
        view7f0a0313.setOnClickListener(null);
        view7f0a0313 = null;
        view7f0a0312.setOnClickListener(null);
        view7f0a0312 = null;
    }
}
