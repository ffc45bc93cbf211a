// Stand-in for Play Billing's BillingFlowParams.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;

// The fields the caller fills: a has a package name, b account id, c profile id, d update params,
// e product params, f sku details, g personalised.
public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public zzu<ProductDetailsParams> e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** a is the product, b the offer token. */
    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        public ProductDetailsParams(Builder builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;
        }
    }

    /** a old purchase token, b external transaction id, c proration mode, d replacement mode. */
    public static final class SubscriptionUpdateParams {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
