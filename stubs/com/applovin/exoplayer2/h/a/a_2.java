// Stand-in for the AppLovin-bundled ExoPlayer's ad playback state (h.a.a_2); b restores it from a Bundle.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

// Inside this class a_2 means g_2.a_2, so the class names itself in full.
public final class a_2 implements g_2 {
    public final Bundle values;

    private a_2(Bundle values) {
        this.values = values;
    }

    public static com.applovin.exoplayer2.h.a.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2(new Bundle(bundle));
    }
}
