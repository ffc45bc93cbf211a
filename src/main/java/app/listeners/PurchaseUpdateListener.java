/*
 * Acknowledges each purchase returned by a purchases query, but only when billingResult.a is 0 and
 * the list is non-empty. Any other result, a null list or an empty list is ignored.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;
import com.chat.aitiming.activity.ProActivity;

import java.util.List;

public final class PurchaseUpdateListener implements com.android.billingclient.api.PurchasesResponseListener {

    public final ProActivity activity;

    public PurchaseUpdateListener( ProActivity proActivity) {
        this.activity = proActivity;
    }
    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0) {
            if (purchases != null && purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    ProActivity.acknowledgePurchase(activity, purchase);
                }
            }
        }
    }
}
