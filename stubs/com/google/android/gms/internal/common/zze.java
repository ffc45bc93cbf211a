// Stand-in for Google Play services' internal common zze (a marker interface here).
package com.google.android.gms.internal.common;

public interface zze {
}
