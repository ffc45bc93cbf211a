/*
 * Dismisses the chat screen's copy popup 1.5 seconds after starting, if it exists and is still
 * showing; the one-second ticks do nothing.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.chat.aitiming.activity.ChatActivity;

public final class PopupDismissTimer extends CountDownTimer {

    public final ChatActivity activity;

    public PopupDismissTimer(ChatActivity activity) {
        super(1500, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (activity.copyPopup != null) {
            if (activity.copyPopup.isShowing())
                activity.copyPopup.dismiss();
        }
    }
}
