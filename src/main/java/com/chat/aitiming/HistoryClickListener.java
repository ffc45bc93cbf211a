/*
 * Forwards each click that passes the debounce to MainActivity.onClick; it is set on the
 * main_history_iv view, whose click opens HistoryActivity.
 */
package com.chat.aitiming;

import android.view.View;

import veldavex.DebouncedClickListener;

public final class HistoryClickListener extends DebouncedClickListener {
    public final MainActivity activity;

    public HistoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        activity.onClick(view);
    }
}
