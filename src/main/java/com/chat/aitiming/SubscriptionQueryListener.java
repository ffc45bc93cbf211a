package com.chat.aitiming;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import status.NetworkUtils;

import java.util.List;

public final class SubscriptionQueryListener implements PurchasesResponseListener {
    // No active subscription found: clear the stored subscription state
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Only clears the flag. A failed query or a non-empty result leaves the stored state
        // unchanged, so nothing here sets it to subscribed.
        if (billingResult.a != 0) {
            return;
        }
        if (list.size()==0){
            NetworkUtils.setSubscribed(false);
        }

    }
}
