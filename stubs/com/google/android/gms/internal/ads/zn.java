// Stand-in for Google Mobile Ads' internal zn.
package com.google.android.gms.internal.ads;

// The app reads it as two settings of its own ad behaviour: plain settings with these defaults.
public final class zn {
    /** b(): whether a returning user's splash may load and show the start ad. Default true. */
    public static volatile boolean startAdEnabled = true;
    /** e(): chance, 0 to 1, that a TopOn native ad of network firm 1 takes the "hi" layout. Default 0. */
    public static volatile double hiLayoutChance = 0d;

    private zn() {}

    public static boolean b() {
        return startAdEnabled;
    }

    public static double e() {
        return hiLayoutChance;
    }
}
