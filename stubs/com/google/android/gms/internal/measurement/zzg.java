// Stand-in for a Google measurement internal: a scope of named values that can be copied.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class zzg {
    public final Map<String, zzap> values = new HashMap<>();

    /** A new scope holding the same values. */
    public zzg a() {
        zzg copy = new zzg();
        copy.values.putAll(values);
        return copy;
    }

    public void e(String name, zzap value) {
        values.put(name, value);
    }
}
