/*
 * Acts as an uncaught-exception handler. When reportingEnabled is set, it turns each throwable
 * into an ErrorReport and passes it to the superclass's j. The constructor adds this instance to
 * the handlers map of a shared, lazily created UncaughtExceptionRegistry, so the handler is
 * registered as soon as it is built.
 */
package app.analytics;

import java.util.Map;

public final class CrashReportProvider extends com.flurry.sdk.v0_2<ErrorReport> implements Thread.UncaughtExceptionHandler {
    public boolean reportingEnabled = false;
    public CrashContext crashContext = new CrashContext();

    public CrashReportProvider() {
        super("FlurryErrorProvider");
        UncaughtExceptionRegistry registry;
        // Within this constructor, locking on the class means the shared registry is created at
        // most once, even when providers are built on several threads.
        synchronized (UncaughtExceptionRegistry.class) {
            if (UncaughtExceptionRegistry.instance == null) {
                UncaughtExceptionRegistry.instance = new UncaughtExceptionRegistry();
            }
            registry = UncaughtExceptionRegistry.instance;
        }
        synchronized (registry.handlers) {
            registry.handlers.put(this, null);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        throwable.printStackTrace();
        // Read before the enabled check, so the report carries the time the handler was entered.
        long currentTimeMillis = System.currentTimeMillis();
        if (this.reportingEnabled) {
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            String message;
            if (stackTrace == null || stackTrace.length <= 0) {
                message = throwable.getMessage() != null ? throwable.getMessage() : "";
            } else {
                // With a stack trace present, the message holds only the wrapped throwable
                // message: a message of boom gives " (boom)\n", and no message gives an empty
                // string.
                StringBuilder stringBuilder = new StringBuilder();
                if (throwable.getMessage() != null) {
                    stringBuilder.append(" (");
                    stringBuilder.append(throwable.getMessage());
                    stringBuilder.append(")\n");
                }
                message = stringBuilder.toString();
            }
            Map parameters = com.flurry.sdk.y0_2.a();
            ErrorReport report = new ErrorReport(com.flurry.sdk.y_2.UNCAUGHT_EXCEPTION_ID.c, currentTimeMillis, message, throwable.getClass().getName(), throwable, parameters, null, this.crashContext.collect());
            j(report);
        }
    }
}
