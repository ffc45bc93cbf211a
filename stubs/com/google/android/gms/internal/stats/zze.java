// Stand-in for Google Play services' internal stats zze (a marker interface here).
package com.google.android.gms.internal.stats;

public interface zze {
}
