// Stand-in for AppLovin's SDK instance (impl.sdk.o_2).
package com.applovin.impl.sdk;

public final class o_2 {
}
