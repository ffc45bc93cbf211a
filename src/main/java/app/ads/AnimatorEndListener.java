/*
 * Waits for a countdown animation to finish, then turns the progress ring into a control whose
 * clicks go to the ad item callback.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.chat.aitiming.ads.view.CircleProgressView;

import callbacks.AdItemCallback;

/**
 * Ends the countdown of a full-screen native ad: the ring becomes its close button.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final CircleProgressView circleProgressView;
    public final AdItemCallback callback;

    public AnimatorEndListener(CircleProgressView circleProgressView, AdItemCallback callback) {
        this.circleProgressView = circleProgressView;
        this.callback = callback;
    }

    /**
     * A cancelled animator also calls onAnimationEnd, so the ring becomes the close control then
     * too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        circleProgressView.setText("X");
        circleProgressView.setOnClickListener(callback);
    }
}
