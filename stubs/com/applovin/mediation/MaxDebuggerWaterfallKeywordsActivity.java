// Stand-in for AppLovin MAX's mediation debugger screen of waterfall keywords; it keeps what it was given.
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.impl.mediation.debugger.b.a.a_2;
import com.applovin.impl.sdk.o_2;

public class MaxDebuggerWaterfallKeywordsActivity extends Activity {
    public a_2 adUnit;
    public com.applovin.impl.mediation.debugger.ui.d.a_2 waterfall;
    public o_2 sdk;
}
