// Stand-in for TopOn's ATSDK.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

// init starts the networks of its config; getArea answers the device's country.
public final class ATSDK {
    private ATSDK() {}

    public static void init(Context context, String appId, String appKey, ATNetworkConfig config) {
        if (config != null) {
            for (ATInitConfig c : config.initConfigs) c.initNetwork(context);
        }
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void getArea(AreaCallback callback) {
        // Device locale's country; TopOn asks its servers instead.
        String country = Locale.getDefault().getCountry();
        new Handler(Looper.getMainLooper()).post(() -> callback.onResultCallback(country));
    }
}
