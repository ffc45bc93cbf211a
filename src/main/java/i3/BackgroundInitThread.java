package i3;

/**
 * Runs the background start-up work off the main thread.
 */
public final class BackgroundInitThread extends Thread {
    public final BackgroundInitializer initializer;

    public BackgroundInitThread(BackgroundInitializer initializer) {
        // The name tells this thread apart in thread dumps.
        super("background-init");
        this.initializer = initializer;
    }

    @Override
    public void run() {
        // Runs once for each start of this thread.
        initializer.init();
    }
}
