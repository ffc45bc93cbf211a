/*
 * Tests that the ad click limiter blocks a platform once its stored click count reaches MAX_CLICKS
 * within BLOCK_MILLIS of the last click. It stops blocking and clears the count once that time has
 * passed, and a stored last-click time later than the current clock blocks nothing.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import multidex.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickLimitTest {
    /** The stored count of a platform's ad clicks, the last one now. */
    private static void clicked(String platform, int count) {
        CommonUtils.saveCurrentClickCount(platform, count);
        CommonUtils.saveLastClickTime(platform, SystemClock.elapsedRealtime());
    }

    @Test
    public void aPlatformClickedTooOftenIsHeldBackUntilTheTimeIsUp() {
        // One click below the limit is not blocked; reaching the limit is, and only for that
        // platform.
        clicked("admob", AdClickLimiter.MAX_CLICKS - 1);
        assertFalse(AdClickLimiter.isBlocked("admob"));
        clicked("admob", AdClickLimiter.MAX_CLICKS);
        assertTrue(AdClickLimiter.isBlocked("admob"));
        assertFalse(AdClickLimiter.isBlocked("topon"));

        // Robolectric's SystemClock.sleep advances the fake clock, so this runs at once; one
        // millisecond short of the time, the block still holds.
        SystemClock.sleep(AdClickLimiter.BLOCK_MILLIS - 1);
        assertTrue(AdClickLimiter.isBlocked("admob"));
        SystemClock.sleep(1);
        assertFalse(AdClickLimiter.isBlocked("admob"));
        // Expiry also resets the stored count to 0.
        assertEquals(0, CommonUtils.getCurrentClickCount("admob"));
    }

    @Test
    public void clicksFromBeforeARebootHoldNothingBack() {
        SystemClock.sleep(1000);
        clicked("admob", AdClickLimiter.MAX_CLICKS);
        // elapsedRealtime starts from zero again after a reboot.
        CommonUtils.saveLastClickTime("admob", SystemClock.elapsedRealtime() + 1);
        assertFalse(AdClickLimiter.isBlocked("admob"));
    }
}
