// Stand-in for the Flurry SDK's error ids.
package com.flurry.sdk;

public enum y_2 {
    UNCAUGHT_EXCEPTION_ID(1);

    public final int c;

    y_2(int id) {
        this.c = id;
    }
}
