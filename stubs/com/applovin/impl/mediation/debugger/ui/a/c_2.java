// Stand-in for AppLovin MAX's mediation debugger ad unit screen (c_2); b hands the keywords screen its data.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.b.a.a_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

public final class c_2 {
    private c_2() {}

    public static void b(a_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.a_2 waterfall, o_2 sdk,
            MaxDebuggerWaterfallKeywordsActivity activity) {
        activity.adUnit = adUnit;
        activity.waterfall = waterfall;
        activity.sdk = sdk;
    }
}
