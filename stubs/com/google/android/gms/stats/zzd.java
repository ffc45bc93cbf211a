// Stand-in for Google Play services' stats zzd (a marker interface here).
package com.google.android.gms.stats;

public interface zzd {
}
