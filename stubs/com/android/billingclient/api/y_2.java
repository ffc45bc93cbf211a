// Stand-in for Play Billing's internal y_2, the billing logger: e logs a failure, f an event.
package com.android.billingclient.api;

import android.util.Log;

public final class y_2 {
    public void e(String entry) {
        Log.w("BillingClient", entry);
    }

    public void f(String entry) {
        Log.d("BillingClient", entry);
    }
}
