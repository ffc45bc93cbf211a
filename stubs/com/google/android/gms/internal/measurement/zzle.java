// Stand-in for Google Play services' internal measurement zzle (a marker interface here).
package com.google.android.gms.internal.measurement;

public interface zzle {
}
