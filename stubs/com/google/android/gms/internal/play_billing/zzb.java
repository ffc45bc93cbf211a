// Stand-in for Play Billing's internal zzb.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

// a the log level, d logs, a(bundle) the response code and c(bundle) the debug message of a
// service answer.
public final class zzb {
    public static int a = Log.WARN;

    private zzb() {}

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** A missing answer counts as ERROR (6). */
    public static int a(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
