// Stand-in for Google Mobile Ads' internal zzgpp (a consumer).
package com.google.android.gms.internal.ads;

public interface zzgpp {
    void accept(Object value);
}
