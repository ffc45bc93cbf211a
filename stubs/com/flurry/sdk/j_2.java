// Stand-in for the Flurry SDK's plain provider: publishes whatever values it is given.
package com.flurry.sdk;

public class j_2 extends v0_2<Object> {
    public j_2() {
        super("DefaultProvider");
    }
}
