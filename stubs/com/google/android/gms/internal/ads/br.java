// Stand-in for Google Mobile Ads' internal br: a, the hex digits.
package com.google.android.gms.internal.ads;

public final class br {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private br() {}
}
