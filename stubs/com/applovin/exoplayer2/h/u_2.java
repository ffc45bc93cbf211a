// Stand-in for the AppLovin-bundled ExoPlayer's progressive media source (h.u_2); a_2.b makes an extractor from a factory.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

public final class u_2 {
    private u_2() {}

    public static final class a_2 {
        private a_2() {}

        public static s_2 b(l_2 factory) {
            return new s_2(factory.createExtractors());
        }
    }
}
