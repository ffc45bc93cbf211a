// Stand-in for the AppLovin-bundled ExoPlayer's Bundleable (g_2); a_2 builds one from a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
