// Stand-in for a Google measurement internal: the remote event interceptor.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzci {
    void F0(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
