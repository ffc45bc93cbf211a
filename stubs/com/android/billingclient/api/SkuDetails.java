// Stand-in for Play Billing's SkuDetails (the older product details; the stand-in returns none).
package com.android.billingclient.api;

public final class SkuDetails {
}
