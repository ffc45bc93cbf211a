package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import common.AppContext;
import multidex.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickLimitTest {
    @Before
    public void setUp() {
        AppContext.context = RuntimeEnvironment.getApplication();
    }

    /** What AdObject.reportClick stores for a click. */
    private static void click(String platform) {
        CommonUtils.saveCurrentClickCount(platform, CommonUtils.getCurrentClickCount(platform) + 1);
        CommonUtils.saveLastClickTime(platform, SystemClock.elapsedRealtime());
    }

    @Test
    public void clickCountsAndTimesAreKeptPerPlatform() {
        click("admob");
        SystemClock.sleep(500);
        click("admob");
        assertEquals(2, CommonUtils.getCurrentClickCount("admob"));
        assertEquals(SystemClock.elapsedRealtime(), CommonUtils.getLastClickTime("admob"));
        assertEquals(0, CommonUtils.getCurrentClickCount("topon"));
        assertEquals(0, CommonUtils.getLastClickTime("topon"));
    }

    @Test
    public void aPlatformClickedTooOftenIsHeldBackUntilTheTimeIsUp() {
        for (int i = 1; i < BillingLogFactory.MAX_CLICKS; i++) {
            click("admob");
        }
        assertFalse(BillingLogFactory.isBlocked("admob"));
        click("admob");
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
        for (int i = 0; i < BillingLogFactory.MAX_CLICKS; i++) {
            click("admob");
        }
        // elapsedRealtime starts from zero again after a reboot.
        CommonUtils.saveLastClickTime("admob", SystemClock.elapsedRealtime() + 1);
        assertFalse(BillingLogFactory.isBlocked("admob"));
    }
}
