/*
 * Handles billing client callbacks for the subscription screen. When setup finishes, it stores the
 * client on the activity and starts a purchase. On a purchase update, it shows the activity's
 * dialog and acknowledges every returned purchase. If any of them is paid, it marks the user
 * subscribed and posts a success event on the default EventBus.
 */
package app.listeners;

import app.rating.DialogUtil;
import events.PurchaseSuccessEvent;
import status.NetworkUtils;

import com.android.billingclient.api.Purchase;
import com.chat.aitiming.activity.ProActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class BillingSetupListener implements billing.BillingListener {

    public final ProActivity activity;

    public BillingSetupListener( ProActivity proActivity) {
        this.activity = proActivity;
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> list) {
        // The dialog is shown only if it is not already visible and the activity is not finishing,
        // so it is never opened twice or over a closing screen.
        if (!activity.dialog.isShowing() && !activity.isFinishing()) {
            DialogUtil.showDialog(activity, activity.dialog);
        }
        boolean paid = false;
        for (Purchase purchase : list) {
            ProActivity.acknowledgePurchase(activity, purchase);
            // OR-accumulating keeps the flag set once any purchase in the list is paid; an empty
            // list leaves it false.
            paid |= ProActivity.isPaid(purchase);
        }
        // A completed, paid purchase makes the user a subscriber, as a restore does; a pending one
        // does not.
        if (paid) {
            NetworkUtils.setSubscribed(true);
            EventBus.getDefault().post(new PurchaseSuccessEvent());
        }
    }

    @Override
    public final void onSetupFinished(com.android.billingclient.api.BillingClient billingClient) {
        activity.billingClient = billingClient;
        activity.launchPurchase("", false);
    }
}
