package app.analytics;

/**
 * Work that a provider runs on its own thread.
 */
public abstract class BackgroundTask {
    /**
     * Declared to throw any exception, so implementations need not catch checked ones.
     */
    public abstract void run() throws Exception;
}
