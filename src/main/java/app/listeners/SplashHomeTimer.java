/*
 * Waits up to 5 seconds on the splash screen, checking every 500 ms, then opens the start screen
 * and finishes the splash. As soon as the home ad is ready, it cancels itself and moves on early.
 * The cancel stops onFinish from running, so the start screen opens only once.
 */
package app.listeners;

import android.content.Intent;
import android.os.CountDownTimer;

import ads.AdManager;

import com.chat.aitiming.activity.SplashActivity;
import com.chat.aitiming.activity.StartActivity;

public final class SplashHomeTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashHomeTimer(SplashActivity splashActivity) {
        super(5000L, 500);
        this.activity =  splashActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (AdManager.getInstance().isAdReady("home")) {
            cancel();
            activity.startActivity(new Intent(activity, StartActivity.class));
            activity.finish();
        }
    }

    @Override
    public final void onFinish() {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
