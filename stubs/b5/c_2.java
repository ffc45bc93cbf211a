// Stand-in for Google datatransport's LogSourceMetrics (b5.c_2): one log source and its dropped events.
package b5;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.List;

public final class c_2 {
    // Read by callers only to load the class.
    public static int c;

    public final String a;
    public final List<LogEventDropped> b;

    public c_2(String logSource, List<LogEventDropped> dropped) {
        a = logSource;
        b = dropped;
    }
}
