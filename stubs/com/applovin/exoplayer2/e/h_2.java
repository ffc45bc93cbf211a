// Stand-in for the AppLovin-bundled ExoPlayer's Extractor (e.h_2).
package com.applovin.exoplayer2.e;

public interface h_2 {
}
