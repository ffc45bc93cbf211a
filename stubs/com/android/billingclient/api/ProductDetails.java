// Stand-in for Play Billing's ProductDetails.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// c product id, d type, b() package, h subscription offers, a() one-time offer, f and g the
// details token and doc id. The stand-in store offers every subscription it is asked for in three
// base plans (weekly at 2.99, six-monthly at 29.99, yearly at 39.99 USD) and every one-time
// product in one offer.
public final class ProductDetails {
    public final String c;
    public final String d;
    public final String f = "";
    public final String g = null;
    public final List<SubscriptionOfferDetails> h;
    private final String packageName;
    private final OneTimePurchaseOfferDetails oneTime;

    ProductDetails(String productId, String productType, String packageName) {
        this.c = productId;
        this.d = productType;
        this.packageName = packageName;
        if ("subs".equals(productType)) {
            h = new ArrayList<>();
            h.add(new SubscriptionOfferDetails(productId, "weekly", "P1W", 2_990_000L));
            h.add(new SubscriptionOfferDetails(productId, "six-monthly", "P6M", 29_990_000L));
            h.add(new SubscriptionOfferDetails(productId, "yearly", "P1Y", 39_990_000L));
            oneTime = null;
        } else {
            h = null;
            oneTime = new OneTimePurchaseOfferDetails(productId);
        }
    }

    static String format(long micros) {
        // Always US dollars (2_990_000 micros gives $2.99); Play Billing formats prices for the
        // user's country.
        return NumberFormat.getCurrencyInstance(Locale.US).format(micros / 1_000_000d);
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTime;
    }

    public String b() {
        return packageName;
    }

    public static final class SubscriptionOfferDetails {
        public final String offerToken;
        public final String billingPeriod;
        public final long priceAmountMicros;
        public final String formattedPrice;

        SubscriptionOfferDetails(String productId, String basePlanId, String billingPeriod, long micros) {
            this.offerToken = productId + ":" + basePlanId;
            this.billingPeriod = billingPeriod;
            this.priceAmountMicros = micros;
            this.formattedPrice = format(micros);
        }
    }

    /** a is the offer token. */
    public static final class OneTimePurchaseOfferDetails {
        public final String a;

        OneTimePurchaseOfferDetails(String productId) {
            this.a = productId + ":buy";
        }
    }
}
