// Stand-in for the Flurry SDK's crash parameters: the parameters set for error reports.
package com.flurry.sdk;

import java.util.HashMap;
import java.util.Map;

public final class y0_2 {
    public static final Map<String, String> parameters = new HashMap<>();

    /** A copy of the parameters as they stand now. */
    public static synchronized Map<String, String> a() {
        return new HashMap<>(parameters);
    }
}
