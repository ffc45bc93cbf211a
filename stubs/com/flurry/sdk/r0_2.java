// Stand-in for the Flurry SDK's named background executor: runs its tasks in order on one thread.
package com.flurry.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class r0_2 {
    public final String name;
    private final ExecutorService executor;

    /**
     * Without a thread factory the executor makes its own thread, named after the executor and a
     * daemon when the flag is set.
     */
    public r0_2(String name, ThreadFactory threadFactory, boolean daemon) {
        this.name = name;
        this.executor = Executors.newSingleThreadExecutor(threadFactory != null ? threadFactory : runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(daemon);
            return thread;
        });
    }

    public Future<Void> d(Runnable runnable) {
        return executor.submit(runnable, null);
    }

    public void e(Runnable runnable) {
        executor.execute(runnable);
    }
}
