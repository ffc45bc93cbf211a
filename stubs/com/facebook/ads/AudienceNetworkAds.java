// Stand-in for Meta Audience Network's AudienceNetworkAds.
package com.facebook.ads;

import android.content.Context;

// Initialised once something starts it (TopOn does, for a Facebook init config).
public final class AudienceNetworkAds {
    private static volatile boolean initialized;

    private AudienceNetworkAds() {}

    public static void initialize(Context context) {
        // Set at once here; the Audience Network SDK initialises asynchronously.
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
