// Stand-in for Google Mobile Ads' AdError: a() is the code and b the message.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    public final String b;

    public AdError(int code, String message) {
        this.code = code;
        this.b = message;
    }

    public int a() {
        return code;
    }
}
