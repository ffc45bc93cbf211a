package a3;

import com.chat.aitiming.BaseAdActivity;

import callbacks.AdCallback;

/**
 * The back-press ad of BaseAdActivity: keeps the app's ad-showing flag while the ad is up.
 */
public final class AdShowListener implements AdCallback {
    /**
     * The activity whose ad-showing flag this listener sets. It is fixed when the listener is
     * made.
     */
    public final BaseAdActivity activity;

    public AdShowListener(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown() {
        activity.setAdShowing(true);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        activity.setAdShowing(false);
    }

    @Override
    public void onAdFailed(String errorMsg) {
        // A failure clears the flag as a close does, so the flag does not stay set for an ad that
        // never showed.
        activity.setAdShowing(false);
    }
}
