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
        clicked("admob", BillingLogFactory.MAX_CLICKS - 1);
        assertFalse(BillingLogFactory.isBlocked("admob"));
        clicked("admob", BillingLogFactory.MAX_CLICKS);
        assertTrue(BillingLogFactory.isBlocked("admob"));
        assertFalse(BillingLogFactory.isBlocked("topon"));

        SystemClock.sleep(BillingLogFactory.BLOCK_MILLIS - 1);
        assertTrue(BillingLogFactory.isBlocked("admob"));
        SystemClock.sleep(1);
        assertFalse(BillingLogFactory.isBlocked("admob"));
        assertEquals(0, CommonUtils.getCurrentClickCount("admob"));
    }

    @Test
    public void clicksFromBeforeARebootHoldNothingBack() {
        SystemClock.sleep(1000);
        clicked("admob", BillingLogFactory.MAX_CLICKS);
        // elapsedRealtime starts from zero again after a reboot.
        CommonUtils.saveLastClickTime("admob", SystemClock.elapsedRealtime() + 1);
        assertFalse(BillingLogFactory.isBlocked("admob"));
    }
}
