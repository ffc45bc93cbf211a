package billing;

import android.os.SystemClock;

import multidex.CommonUtils;

/**
 * Decides which ad platforms are held back: one whose ads were clicked MAX_CLICKS times stays
 * blocked until BLOCK_MILLIS have passed since its last click, and then counts from zero again.
 */
public final class BillingLogFactory {
    static final int MAX_CLICKS = 5;
    static final long BLOCK_MILLIS = 60 * 60 * 1000L;

    private BillingLogFactory() {
    }

    public static boolean isBlocked(String platform) {
        if (CommonUtils.getCurrentClickCount(platform) < MAX_CLICKS) {
            return false;
        }
        // Click times are SystemClock.elapsedRealtime(), which restarts from zero at a reboot: a
        // last click "in the future" was made before one.
        long sinceLastClick = SystemClock.elapsedRealtime() - CommonUtils.getLastClickTime(platform);
        if (sinceLastClick >= 0 && sinceLastClick < BLOCK_MILLIS) {
            return true;
        }
        CommonUtils.saveCurrentClickCount(platform, 0);
        return false;
    }
}
