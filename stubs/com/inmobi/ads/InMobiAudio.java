// Stand-in for an InMobi SDK task (InMobiAudio); a runs it on the given object. The stand-in has no work to do.
package com.inmobi.ads;

public final class InMobiAudio {
    public static void a(InMobiAudio target) {
    }
}
