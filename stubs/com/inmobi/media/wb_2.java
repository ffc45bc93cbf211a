// Stand-in for an InMobi SDK task (wb_2); a runs it on the given object. The stand-in has no work to do.
package com.inmobi.media;

public final class wb_2 {
    public static void a(wb_2 target) {
    }
}
