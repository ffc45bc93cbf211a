/*
 * Puts itself in as the thread default handler when constructed, keeping whatever default was set
 * before. Each uncaught exception is passed first to the handlers held in handlers, then to that
 * earlier default.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Installed as the default handler of uncaught exceptions: hands each to every registered handler,
 * then to the handler that was installed before it.
 */
public final class UncaughtExceptionRegistry implements Thread.UncaughtExceptionHandler {
    public static UncaughtExceptionRegistry instance;

    /**
     * A WeakHashMap used as a set, so a handler nothing else refers to drops out by itself; access
     * is synchronized on the map.
     */
    public final Map<Thread.UncaughtExceptionHandler, Void> handlers = new WeakHashMap<>();
    public final Thread.UncaughtExceptionHandler previousHandler;

    public UncaughtExceptionRegistry() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        List<Thread.UncaughtExceptionHandler> registered;
        synchronized (handlers) {
            // Copied under the lock so the handlers run without holding it.
            registered = new ArrayList<>(handlers.keySet());
        }
        for (Thread.UncaughtExceptionHandler handler : registered) {
            try {
                // A handler that throws is passed over, so the rest and the earlier default still
                // get the exception.
                handler.uncaughtException(thread, throwable);
            } catch (Throwable ignored) {
            }
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
