package com.chat.aitiming;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import status.NetworkUtils;

import java.util.List;

public final class SubscriptionQueryListener implements PurchasesResponseListener {
    // No active subscription found: clear the stored subscription state
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // A failed query leaves the stored state as it is; a subscription found sets it.
        if (billingResult.a != 0) {
            return;
        }
        if (list.size()==0){
            NetworkUtils.setSubscribed(false);
        } else {
            NetworkUtils.setSubscribed(true);
        }

    }
}
