// Stand-in for a Google measurement internal: an event interceptor.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzhe {
    void b(String origin, String name, Bundle params, long timestamp);
}
