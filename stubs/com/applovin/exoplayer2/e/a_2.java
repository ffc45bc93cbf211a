// Stand-in for the AppLovin-bundled ExoPlayer's binary-search seeker (a_2).
package com.applovin.exoplayer2.e;

// d_2 turns a seek time into the value searched for.
public final class a_2 {
    private a_2() {}

    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
