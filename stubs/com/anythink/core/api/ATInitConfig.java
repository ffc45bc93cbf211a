// Stand-in for TopOn's ATInitConfig: a mediated network to start with the SDK.
package com.anythink.core.api;

import android.content.Context;

public abstract class ATInitConfig {
    /** Starts the network; networks that need nothing keep this. */
    protected void initNetwork(Context context) {
    }
}
