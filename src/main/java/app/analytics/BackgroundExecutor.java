/*
 * Thin subclass that gives the superclass its name, passes null and true as the other constructor
 * arguments, and delegates d and e unchanged.
 */
package app.analytics;

import java.util.concurrent.Future;

public class BackgroundExecutor extends com.flurry.sdk.r0_2 {
    public BackgroundExecutor(String name) {
        super(name, null, true);
    }

    @Override
    public final Future<Void> d(Runnable runnable) {
        return super.d(runnable);
    }

    @Override
    public final void e(Runnable runnable) {
        super.e(runnable);
    }
}
