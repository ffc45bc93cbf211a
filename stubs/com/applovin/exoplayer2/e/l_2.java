// Stand-in for the AppLovin-bundled ExoPlayer's ExtractorsFactory (e.l_2); d is the empty factory's list.
package com.applovin.exoplayer2.e;

public interface l_2 {
    h_2[] createExtractors();

    static h_2[] d() {
        return new h_2[0];
    }
}
