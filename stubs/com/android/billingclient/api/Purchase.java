// Stand-in for Play Billing's Purchase: c is the purchase JSON, a() the purchase token.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    /**
     * The signature is dropped; Play Billing keeps it.
     */
    public Purchase(String json, String signature) throws JSONException {
        this.c = new JSONObject(json);
    }

    public String a() {
        return c.optString("purchaseToken", c.optString("token", null));
    }
}
