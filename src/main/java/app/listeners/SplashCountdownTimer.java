/*
 * Waits on the splash screen for the start ad, checking every 500 ms until the given time runs
 * out. When the ad is ready or time is up, it sets waitingForAd and shows the open ad at once if
 * the activity is resumed. A ready ad while not resumed only sets the flag, and the timer keeps
 * running and checking.
 */
package app.listeners;

import android.os.CountDownTimer;

import ads.AdManager;

import com.chat.aitiming.activity.SplashActivity;

public final class SplashCountdownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity splashActivity, long millisInFuture) {
        super(millisInFuture, 500);
        this.activity = splashActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (AdManager.getInstance().isAdReady("start")) {
            activity.waitingForAd = true;
            if (activity.isResumed) {
                cancel();
                activity.showOpenAd();
            }
        }
    }

    @Override
    public final void onFinish() {
        activity.waitingForAd = true;
        if(activity.isResumed) activity.showOpenAd();
    }
}
