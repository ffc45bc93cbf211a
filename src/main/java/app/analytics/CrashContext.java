package app.analytics;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import common.AppContext;

/**
 * The device state that goes with a crash report.
 */
public final class CrashContext {
    /**
     * The memory state now; empty without an application context.
     */
    public final Map<String, String> collect() {
        // Without an application context this stays empty rather than null, so the caller always
        // gets a map.
        Map<String, String> state = new HashMap<>();
        Context context = AppContext.context;
        if (context != null) {
            ActivityManager.MemoryInfo memoryInfo = MemoryInfoUtil.getMemoryInfo(context);
            // Stored as decimal strings: availMem and totalMem are byte counts, and lowMemory is
            // "true" or "false".
            state.put("availMem", String.valueOf(memoryInfo.availMem));
            state.put("totalMem", String.valueOf(memoryInfo.totalMem));
            state.put("lowMemory", String.valueOf(memoryInfo.lowMemory));
        }
        return state;
    }
}
