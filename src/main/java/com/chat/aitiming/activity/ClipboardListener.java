/*
 * Shows a copy notice when the system clipboard changes. If the activity's timer still exists and
 * the notice is not already showing, it starts the timer and shows copyPopup near the bottom,
 * dimming the window.
 */
package com.chat.aitiming.activity;

import android.content.ClipboardManager;
import android.view.Gravity;
import android.view.View;

import com.chat.aitiming.R;

import app.rating.RatingPopupManager;

//添加剪切板监听
public final class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {

    public final ChatActivity activity;

    public ClipboardListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClipChanged() {
        //触发复制的操作
        if (activity.countDownTimer != null && !activity.copyPopup.isShowing()) {
            activity.countDownTimer.start();
            if (!activity.isFinishing()) {
                activity.copyPopup.showAtLocation(activity.<View>findViewById(R.id.chat_title_tv), Gravity.BOTTOM, 0, 40);
                RatingPopupManager.getInstance().applyWindowAlpha(activity, 0.6f);
            }
        }
    }
}
