// Stand-in for Play Billing's internal g_2 (the client state listener): a reports a setup result.
package com.android.billingclient.api;

public interface g_2 {
    void a(BillingResult result);
}
