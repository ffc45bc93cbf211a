/*
 * Forwards each click that passes the debounce to MainActivity.onClick; it is set on the
 * main_share_iv view, whose click shares the app's text.
 */
package com.chat.aitiming;

import android.view.View;

import veldavex.DebouncedClickListener;

public final class ShareClickListener extends DebouncedClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        activity.onClick(view);
    }
}
