// Stand-in for Play Core's internal bm: the error thrown when a field can't be read by reflection.
package com.google.android.play.core.internal;

public class bm extends RuntimeException {
    public bm(String message, Throwable cause) {
        super(message, cause);
    }
}
