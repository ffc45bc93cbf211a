// Stand-in for Google datatransport's ClientMetrics (b5.a_2): time window, per-source drops, storage, app namespace.
package b5;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final e_2 a;
    public final List<c_2> b;
    public final b_2 c;
    public final String d;

    public a_2(e_2 window, List<c_2> sources, b_2 global, String appNamespace) {
        a = window;
        b = sources;
        c = global;
        d = appNamespace;
    }

    // Its builder.
    public static final class a_3 {
        /**
         * This builder holds only fields, without the setters and build() that
         * ClientMetrics.Builder has, so callers fill it directly.
         */
        public e_2 a;
        public final List<c_2> b = new ArrayList<>();
        public b_2 c;
        public String d;
    }
}
