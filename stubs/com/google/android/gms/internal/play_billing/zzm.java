// Stand-in for Play Billing's internal zzm: c checks a value is there.
package com.google.android.gms.internal.play_billing;

public final class zzm {
    private zzm() {}

    public static <T> T c(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
