package com.android.billingclient.api;

import android.os.SystemClock;

/**
 * Tells a second tap on the same view within a second apart from a real click.
 */
public final class ClickUtils {
    private static int lastId;
    private static long lastTime;

    private ClickUtils() {
    }

    public static synchronized boolean isFastClick(int id) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = id == lastId && now - lastTime < 1000;
        lastId = id;
        lastTime = now;
        return fast;
    }
}
