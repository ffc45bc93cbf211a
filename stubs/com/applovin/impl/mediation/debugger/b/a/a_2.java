// Stand-in for AppLovin MAX's mediation debugger ad unit (b.a.a_2).
package com.applovin.impl.mediation.debugger.b.a;

public final class a_2 {
}
