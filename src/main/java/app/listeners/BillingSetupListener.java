package app.listeners;

import app.rating.DialogUtil;

import com.android.billingclient.api.Purchase;
import com.chat.aitiming.activity.ProActivity;

import java.util.List;

public final class BillingSetupListener implements billing.BillingListener {

    public final ProActivity activity;

    public BillingSetupListener( ProActivity proActivity) {
        this.activity = proActivity;
    }

    @Override
    public final void onPurchasesQueried(com.android.billingclient.api.BillingResult billingResult, List<Purchase> list) {
        if (!activity.dialog.isShowing() && !activity.isFinishing()) {
            DialogUtil.showDialog(activity, activity.dialog);
        }
        for (Purchase purchase : list) {
            ProActivity.acknowledgePurchase(activity, purchase);
        }
    }

    @Override
    public final void onSetupFinished(com.android.billingclient.api.BillingClient billingClient) {
        activity.billingClient = billingClient;
        activity.launchPurchase("", false);
    }
}
