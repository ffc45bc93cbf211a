package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbered daemon threads at background priority, so that they never keep the process alive or
 * compete with the main thread.
 */
public class BackgroundThreadFactory implements ThreadFactory {
    /**
     * Atomic, so threads made at the same time still get distinct numbers; the first thread is
     * background-1.
     */
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "background-" + count.incrementAndGet());
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
