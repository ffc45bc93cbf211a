package app.analytics;

/**
 * A background task whose work is written as execute.
 */
public abstract class ExecutableTask extends BackgroundTask {
    public abstract void execute() throws Exception;

    @Override
    public final void run() throws Exception {
        // run is final, so subclasses put all their work, and their exceptions, in execute.
        execute();
    }
}
