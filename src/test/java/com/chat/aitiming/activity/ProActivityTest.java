/*
 * Robolectric tests of the Pro purchase screen against the billing client used in tests. setUp
 * resets state and starts MainActivity, and openPro builds ProActivity from the intent that Main's
 * Pro click returns. Purchases are injected with BillingClientImpl.purchaseForTest and reach
 * listeners only after idle(). The tests then check NetworkUtils.isSubscribed(), the "home" ad
 * readiness in AdManager, toasts, the dialog and the acknowledged flag on the purchase.
 */
package com.chat.aitiming.activity;

import static com.chat.aitiming.Fixtures.click;
import static com.chat.aitiming.Fixtures.idle;
import static com.chat.aitiming.Fixtures.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.chat.aitiming.MainActivity;
import com.chat.aitiming.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import status.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {
    /**
     * Kept across each test so the resume-query test can pause and resume the same main screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        reset();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    /** A purchase in the given state: 1 paid, 4 pending. */
    private static Purchase purchase(int state) throws Exception {
        // The token varies with the state so two purchases in one test differ; "acknowledged"
        // starts false so tests can see it turn true.
        return new Purchase("{\"productId\":\"\",\"purchaseToken\":\"tok-" + state + "\",\"purchaseState\":" + state + ",\"acknowledged\":false}", "sig");
    }

    /** The user taps Pro on the main screen; the Pro screen starts with the intent Main built. */
    private ProActivity openPro() {
        Intent intent = click(main.get(), R.id.main_pro_llyt);
        // Main is paused and stopped as it would be when the Pro screen covers it.
        main.pause().stop();
        ProActivity pro = Robolectric.buildActivity(ProActivity.class, intent).setup().get();
        idle();
        return pro;
    }

    /** Taps restore: the dialog closes, with "Recovery failed". */
    private static void restoreFails(ProActivity pro) {
        ShadowToast.reset();
        click(pro, R.id.pro_restore_tv);
        // A failed restore must close the progress dialog, not leave it spinning.
        assertFalse(pro.dialog.isShowing());
        assertEquals("Recovery failed", ShadowToast.getTextOfLatestToast());
    }

    private static String text(ProActivity pro, int id) {
        return ((TextView) pro.findViewById(id)).getText().toString();
    }

    @Test
    public void plansShowTheirPricesAndArePicked() {
        ProActivity pro = openPro();
        assertEquals("$39.99", text(pro, R.id.pro_pay_12_months_tv));
        assertEquals("$29.99", text(pro, R.id.pro_pay_6_months_tv));
        assertEquals("$5.00", text(pro, R.id.pro_pay_6_months_tips_tv));
        assertEquals("$2.99", text(pro, R.id.pro_pay_1_week_tv));
        // The yearly plan is selected when the screen opens; tapping a plan row switches
        // selectedToken.
        assertEquals(":yearly", pro.selectedToken);
        click(pro, R.id.pro_pay_1_week_llyt);
        assertEquals(":weekly", pro.selectedToken);
        click(pro, R.id.pro_pay_6_month_llyt);
        assertEquals(":six-monthly", pro.selectedToken);
    }

    @Test
    public void openedFromThePaywallItFillsEveryPriceFromTheStore() {
        // The chat paywall starts Pro with no extras.
        main.pause().stop();
        // Built with no extras, as the chat paywall does, so every price must come from the store
        // query.
        ProActivity pro = Robolectric.buildActivity(ProActivity.class).setup().get();
        idle();
        assertEquals("$5.00", text(pro, R.id.pro_pay_6_months_tips_tv));
        // These match the plan prices divided by months: 39.99 / 12 = 3.3325 shows $3.33, and
        // 29.99 / 6 ≈ 4.998 shows $5.00.
        assertEquals("$3.33", text(pro, R.id.pro_pay_12_months_tips_tv));
        assertTrue(pro.hasAllPrices());
    }

    @Test
    public void subscribeEndsUnpaidAndTheUserStaysUnsubscribed() {
        ProActivity pro = openPro();
        ShadowLog.clear();
        click(pro, R.id.pro_pay_tv);
        // The purchase flow ends with a BillingClient log line holding "code 1:", and no
        // subscription results.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(l -> l.msg.contains("code 1:")));
        assertFalse(NetworkUtils.isSubscribed());
        assertFalse(pro.dialog.isShowing());
    }

    @Test
    public void restoreWithNoPurchaseSaysSo() {
        ProActivity pro = openPro();
        restoreFails(pro);
        assertFalse(NetworkUtils.isSubscribed());
    }

    @Test
    public void restoreClosesWithTheMessageWhenTheClientIsNotReadyOrAnswersAnError() {
        ProActivity pro = openPro();
        BillingClientImpl client = (BillingClientImpl) pro.billingClient;
        // The client goes down after the query was sent: the store answers with an error.
        pro.findViewById(R.id.pro_restore_tv).performClick();
        client.a = 0;
        // idle() delivers the query answer after the client change; the restore still closes with
        // the failure toast.
        idle();
        assertFalse(pro.dialog.isShowing());
        assertEquals("Recovery failed", ShadowToast.getTextOfLatestToast());
        restoreFails(pro);
        // With no billing client at all, restore fails with the same dialog close and message.
        pro.billingClient = null;
        restoreFails(pro);
    }

    @Test
    public void restoreOfAPurchaseMarksTheUserSubscribedAndAcknowledgesIt() throws Exception {
        Purchase purchase = purchase(1);
        // Injected before Pro opens, so the restore query finds it; the home ad is ready while the
        // user is unsubscribed.
        BillingClientImpl.purchaseForTest("subs", purchase);
        idle();
        assertTrue(AdManager.getInstance().isAdReady("home"));
        ProActivity pro = openPro();
        click(pro, R.id.pro_restore_tv);
        assertEquals("Purchase resumed", ShadowToast.getTextOfLatestToast());
        assertTrue(NetworkUtils.isSubscribed());
        assertTrue(purchase.c.getBoolean("acknowledged"));
        // Once subscribed, the home ad is no longer reported ready.
        assertFalse(AdManager.getInstance().isAdReady("home"));
        Intent chat = new Intent(pro, ChatActivity.class).putExtra("isAdvice", false).putExtra("adviceStr", "");
        // A subscriber's chat hides the remaining-count view.
        assertEquals(android.view.View.GONE, Robolectric.buildActivity(ChatActivity.class, chat).setup().get().mRemainTv.getVisibility());
    }

    @Test
    public void aPaidPurchaseMarksTheUserSubscribedAndAPendingOneDoesNot() throws Exception {
        ProActivity pro = openPro();
        // A pending purchase (state 4) neither subscribes the user nor disables ads.
        BillingClientImpl.purchaseForTest("subs", purchase(4));
        idle();
        assertFalse(NetworkUtils.isSubscribed());
        assertTrue(AdManager.getInstance().isAdReady("home"));
        Purchase purchase = purchase(1);
        BillingClientImpl.purchaseForTest("subs", purchase);
        idle();
        assertTrue(NetworkUtils.isSubscribed());
        assertTrue(purchase.c.getBoolean("acknowledged"));
        assertFalse(pro.dialog.isShowing());
    }

    @Test
    public void mainQueryOnResumeOnlyClearsTheFlagWhenNoSubscriptionIsFound() throws Exception {
        BillingClientImpl.purchaseForTest("subs", purchase(1));
        main.pause().resume();
        idle();
        // Main's resume query finds the purchase but leaves the flag false: it can only clear the
        // flag.
        assertFalse(NetworkUtils.isSubscribed());
        NetworkUtils.setSubscribed(true);
        BillingClientImpl.clearPurchasesForTest();
        ((BillingClientImpl) main.get().playBillingClient).a = 0;
        main.pause().resume();
        idle();
        // With the client field set to 0 and no purchases, resume leaves the flag set.
        assertTrue(NetworkUtils.isSubscribed());
        ((BillingClientImpl) main.get().playBillingClient).a = 2;
        main.pause().resume();
        idle();
        // With that field set to 2 and no purchases, the query clears the flag.
        assertFalse(NetworkUtils.isSubscribed());
    }
}
