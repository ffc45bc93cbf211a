// Stand-in for Play Billing's internal k0_2, the older buy-intent request: answers as j0_2 does.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class k0_2 implements Callable<Bundle> {
    final String productId;

    public k0_2(BillingClientImpl client, String productId, String productType) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return j0_2.answer(productId);
    }
}
