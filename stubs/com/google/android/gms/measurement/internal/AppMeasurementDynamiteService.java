// Stand-in for Google measurement's service: only the measurement it holds.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public zzge n;
}
