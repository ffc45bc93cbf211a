// Stand-in for Google Mobile Ads' QueryInfo (signals for a query-based ad request).
package com.google.android.gms.ads.query;

public final class QueryInfo {
}
