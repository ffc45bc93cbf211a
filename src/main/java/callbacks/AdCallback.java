package callbacks;

/**
 * Told what became of an ad that was asked to show.
 */
public interface AdCallback {
    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    /**
     * Called instead of onAdShown when the ad could not be shown.
     */
    void onAdFailed(String errorMsg);
}
