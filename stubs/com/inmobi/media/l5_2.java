// Stand-in for an InMobi SDK task (l5_2); a runs it on the given object. The stand-in has no work to do.
package com.inmobi.media;

public final class l5_2 {
    public static void a(l5_2 target) {
    }
}
