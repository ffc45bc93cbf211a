/*
 * Keeps the chat screen's ad-showing flag in step with ad lifecycle callbacks. On failure it also
 * closes the credits dialog if it is open and shows a try-again toast. The superclass is built
 * around a new RewardAdHelper for the same activity.
 */
package app.listeners;

import callbacks.AdCallback;

import com.chat.aitiming.R;
import com.chat.aitiming.activity.ChatActivity;
import com.chat.aitiming.activity.RewardAdHelper;

public final class AdEventListener extends RewardAdHelper.RewardCallback implements AdCallback {

    public final ChatActivity activity;

    public AdEventListener(ChatActivity activity) {
        super(new RewardAdHelper(activity));
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
        activity.setAdShowing(false);
    }

    @Override
    public final void onAdShown() {
        activity.setAdShowing(true);
    }

    @Override
    public final void onAdFailed(String reason) {
        activity.setAdShowing(false);
        if (activity.creditsDialog != null && activity.creditsDialog.isShowing()) {
            activity.creditsDialog.dismiss();
        }
        activity.showToast(activity.getResources().getString(R.string.please_try_again_later));
    }
}
