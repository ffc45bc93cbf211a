// Stand-in for Google Mobile Ads' LoadAdError: a is the code.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public final int a;

    public LoadAdError(int code, String message) {
        super(code, message);
        this.a = code;
    }
}
