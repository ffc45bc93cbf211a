// Stand-in for Firebase Performance's RemoteConfigManager: b logs a failed config fetch.
package com.google.firebase.perf.config;

import android.util.Log;

public final class RemoteConfigManager {
    public static void b(RemoteConfigManager manager, Exception e) {
        Log.w("FirebasePerformance", "Call to Remote Config failed", e);
    }
}
