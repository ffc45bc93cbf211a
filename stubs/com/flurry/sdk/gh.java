// Stand-in for the Flurry SDK's event kinds.
package com.flurry.sdk;

public final class gh {
    public enum a_2 {
        CUSTOM
    }
}
