// Stand-in for TopOn's Facebook init config: starts Audience Network.
package com.anythink.network.facebook;

import android.content.Context;

import com.anythink.core.api.ATInitConfig;
import com.facebook.ads.AudienceNetworkAds;

public final class FacebookATInitConfig extends ATInitConfig {
    @Override
    protected void initNetwork(Context context) {
        AudienceNetworkAds.initialize(context);
    }
}
