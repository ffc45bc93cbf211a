// Stand-in for Play Core's internal bj: the error thrown when new dex elements fail to load.
package com.google.android.play.core.internal;

public class bj extends RuntimeException {
    public bj(String message) {
        super(message);
    }
}
