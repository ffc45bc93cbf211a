// Stand-in for the AppLovin-bundled ExoPlayer's analytics collector (a_2).
package com.applovin.exoplayer2.a;

// q, m, c0 and F report one event to a listener, i0 the events of one round, b0 the release. The
// stand-in's listener takes no events, so there is nothing to report.
public final class a_2 {
    private a_2() {}

    public static void q(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void m(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void c0(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void F(b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format,
            com.applovin.exoplayer2.c.h_2 evaluation, b_2 listener) {
    }

    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }

    public static void b0(a_2 collector) {
    }
}
