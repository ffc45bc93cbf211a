// Stand-in for the AppLovin-bundled ExoPlayer's analytics listener (b_2).
package com.applovin.exoplayer2.a;

// a_2 is the time of an event.
public interface b_2 {
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
