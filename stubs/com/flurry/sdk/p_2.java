// Stand-in for the Flurry SDK's app states, each with its report code.
package com.flurry.sdk;

public enum p_2 {
    UNKNOWN(0), FOREGROUND(1);

    public final int d;

    p_2(int code) {
        this.d = code;
    }
}
