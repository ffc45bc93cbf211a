package listeners;

/**
 * Told when a popup that stands in the way of leaving a screen is closed.
 */
public interface BackCallback {
    /**
     * Runs after the popup closes, so leaving the screen can go on.
     */
    void onBack();
}
