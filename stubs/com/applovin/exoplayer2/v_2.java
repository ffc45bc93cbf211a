// Stand-in for the AppLovin-bundled ExoPlayer's Format (v_2).
package com.applovin.exoplayer2;

public final class v_2 {
}
