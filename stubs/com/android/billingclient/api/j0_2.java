// Stand-in for Play Billing's internal j0_2 (the buy-intent request of a purchase flow).
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

// The stand-in has no purchase screen, so the user never pays (USER_CANCELED), unless the product
// is already owned (ITEM_ALREADY_OWNED).
public final class j0_2 implements Callable<Bundle> {
    final String productId;

    public j0_2(BillingClientImpl client, int apiVersion, String productId, String productType, BillingFlowParams params, Bundle extras) {
        this.productId = productId;
    }

    static Bundle answer(String productId) {
        Bundle b = new Bundle();
        boolean owned = BillingClientImpl.ownedPurchase(productId) != null;
        b.putInt("RESPONSE_CODE", owned ? 7 : 1);
        b.putString("DEBUG_MESSAGE", owned ? "Item already owned" : "The stand-in store takes no payment");
        return b;
    }

    @Override
    public Bundle call() {
        return answer(productId);
    }
}
