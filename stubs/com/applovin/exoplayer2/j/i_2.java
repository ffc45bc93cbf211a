// Stand-in for the AppLovin-bundled ExoPlayer's track selection parameters (j.i_2); b restores them from a Bundle.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class i_2 implements g_2 {
    public final Bundle values;

    private i_2(Bundle values) {
        this.values = values;
    }

    public static i_2 b(Bundle bundle) {
        return new i_2(new Bundle(bundle));
    }
}
