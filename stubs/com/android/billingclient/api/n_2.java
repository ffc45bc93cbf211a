// Stand-in for Play Billing's internal n_2 (the purchases-updated listener).
package com.android.billingclient.api;

import java.util.List;

public interface n_2 {
    void a(BillingResult result, List<Purchase> purchases);
}
