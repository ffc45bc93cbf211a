// Stand-in for the AppLovin-bundled ExoPlayer's decoder reuse evaluation (c.h_2).
package com.applovin.exoplayer2.c;

public final class h_2 {
}
