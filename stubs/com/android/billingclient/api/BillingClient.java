// Stand-in for Play Billing's BillingClient: b() says whether it is ready.
package com.android.billingclient.api;

public abstract class BillingClient {
    public abstract boolean b();

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);
}
