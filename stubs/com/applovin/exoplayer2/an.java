// Stand-in for the AppLovin-bundled ExoPlayer's media item (an); e_2 is a part of it kept in a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class an {
    private an() {}

    // b restores the part from the Bundle it was saved to.
    public static final class e_2 implements g_2 {
        public final Bundle values;

        private e_2(Bundle values) {
            this.values = values;
        }

        public static e_2 b(Bundle bundle) {
            return new e_2(new Bundle(bundle));
        }
    }
}
