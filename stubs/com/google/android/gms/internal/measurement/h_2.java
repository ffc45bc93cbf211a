// Stand-in for a Google measurement internal: makes a scope from a value.
package com.google.android.gms.internal.measurement;

public interface h_2 {
    zzg a(zzap value);
}
