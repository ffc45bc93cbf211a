// Stand-in for the AppLovin-bundled ExoPlayer's analytics collector (a_2).
package com.applovin.exoplayer2.a;

// q reports one event to a listener. The stand-in's listener takes no events, so there is nothing
// to report.
public final class a_2 {
    private a_2() {}

    public static void q(b_2.a_2 eventTime, b_2 listener) {
    }
}
