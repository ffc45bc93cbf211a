// Stand-in for the AppLovin-bundled ExoPlayer's progressive media extractor (h.s_2): the extractors it tries.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.h_2;

public class s_2 {
    public final h_2[] extractors;

    public s_2(h_2[] extractors) {
        this.extractors = extractors;
    }

    // a_2 makes one per media source.
    public interface a_2 {
        s_2 createProgressiveMediaExtractor();
    }
}
