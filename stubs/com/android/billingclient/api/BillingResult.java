// Stand-in for Play Billing's BillingResult: a is the response code, b the debug message.
package com.android.billingclient.api;

public final class BillingResult {
    public int a;
    public String b = "";

    static BillingResult of(int code, String message) {
        BillingResult r = new BillingResult();
        r.a = code;
        r.b = message;
        return r;
    }
}
