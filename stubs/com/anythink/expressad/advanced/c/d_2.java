// Stand-in for TopOn's internal d_2: e starts a message from a text, a number and a text.
package com.anythink.expressad.advanced.c;

public final class d_2 {
    private d_2() {}

    public static StringBuilder e(String a, long b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
