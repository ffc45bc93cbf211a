// Stand-in for Google Play services' internal base zam (a marker interface here).
package com.google.android.gms.internal.base;

public interface zam {
}
