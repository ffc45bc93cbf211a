// Stand-in for a Google measurement internal: the measurement, whose error log goes to android.util.Log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzge {
    private final Logger logger = new Logger();

    public Logger w() {
        return logger;
    }

    public static final class Logger {
        public final Channel i = new Channel();
    }

    public static final class Channel {
        public void b(String message, Object value) {
            Log.e("FA", message + ": " + value);
        }
    }
}
