// Stand-in for Google Play services' measurement zzab (the type of a field that nothing reads).
package com.google.android.gms.measurement.internal;

public class zzab {
}
