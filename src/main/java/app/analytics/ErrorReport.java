package app.analytics;

import java.util.List;
import java.util.Map;

/**
 * One error as reported: its id, time, message, class, the throwable, its parameters, the
 * breadcrumbs logged before it and the device state when it happened.
 */
public final class ErrorReport {
    public final int errorId;
    public final long timestamp;
    public final String message;
    public final String errorClass;
    public final Throwable throwable;
    public final Map<String, String> parameters;
    public final List<String> breadcrumbs;
    public final Map<String, String> context;

    /**
     * Keeps the given references as they are, so later changes to the maps or the list show in the
     * report.
     */
    public ErrorReport(int errorId, long timestamp, String message, String errorClass, Throwable throwable,
                       Map<String, String> parameters, List<String> breadcrumbs, Map<String, String> context) {
        this.errorId = errorId;
        this.timestamp = timestamp;
        this.message = message;
        this.errorClass = errorClass;
        this.throwable = throwable;
        this.parameters = parameters;
        this.breadcrumbs = breadcrumbs;
        this.context = context;
    }
}
