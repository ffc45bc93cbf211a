// Stand-in for the Flurry agent: runs its set-up steps and takes events once set up; sends nothing.
package com.flurry.sdk;

import android.content.Context;

import com.flurry.android.FlurryEventRecordStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 extends r0_2 {
    /** Set once the app's set-up has run to its end. */
    public static final AtomicBoolean B = new AtomicBoolean(false);
    private static a_2 instance;

    /** Package names whose activities count as the app's own. */
    public List<?> A = new ArrayList<>();

    private a_2() {
        super("FlurryAgentImpl", null, true);
    }

    public static synchronized a_2 l() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    // The set-up steps: the stand-in has nothing to set up.
    public static Runnable d(Context context, List<?> packageNames) {
        return () -> { };
    }

    public static Runnable b() {
        return () -> { };
    }

    public static Runnable g(boolean includeBackgroundSessions) {
        return () -> { };
    }

    public static Runnable e(int performanceMode, Context context) {
        return () -> { };
    }

    public static Runnable f() {
        return () -> { };
    }

    /** Logs an event; before the set-up has finished it is not recorded. */
    public FlurryEventRecordStatus k(String eventId, gh.a_2 kind, Map<String, String> parameters, boolean timed,
                                     boolean fromSdk) {
        if (!B.get()) {
            return FlurryEventRecordStatus.kFlurryEventFailed;
        }
        return FlurryEventRecordStatus.kFlurryEventRecorded;
    }
}
