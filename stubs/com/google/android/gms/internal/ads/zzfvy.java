// Stand-in for Google Mobile Ads' internal zzfvy (a future's success and failure callback).
package com.google.android.gms.internal.ads;

public interface zzfvy {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
