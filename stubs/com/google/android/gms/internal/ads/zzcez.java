// Stand-in for Google Mobile Ads' internal zzcez (an ad view that can be destroyed).
package com.google.android.gms.internal.ads;

public interface zzcez {
    void destroy();
}
