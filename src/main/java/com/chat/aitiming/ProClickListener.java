/*
 * Forwards each click that passes the debounce to MainActivity.onClick; it is set on the
 * main_pro_llyt view, which opens ProActivity.
 */
package com.chat.aitiming;

import android.view.View;

import veldavex.DebouncedClickListener;

public final class ProClickListener extends DebouncedClickListener {
    public final MainActivity activity;

    public ProClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        activity.onClick(view);
    }
}
