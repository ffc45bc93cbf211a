// Stand-in for AppLovin MAX's mediation debugger waterfall (ui.d.a_2).
package com.applovin.impl.mediation.debugger.ui.d;

public final class a_2 {
}
