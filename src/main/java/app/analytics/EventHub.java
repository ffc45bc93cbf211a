package app.analytics;

import com.flurry.sdk.v0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the report events to its subscribers. Events posted before start are held and handed on,
 * in order, when it starts.
 */
public final class EventHub extends v0_2<ReportEvent> {
    public static EventHub instance;

    public boolean started;
    public final List<ReportEvent> pending = new ArrayList<>();

    public EventHub() {
        super("FrameProvider");
    }

    /**
     * Created lazily under the class lock, so concurrent first calls share one hub.
     */
    public static synchronized EventHub getInstance() {
        if (instance == null) {
            instance = new EventHub();
        }
        return instance;
    }

    /**
     * Synchronized with start, so an event posted while start is draining waits and then follows
     * the held events in order.
     */
    public final synchronized void post(ReportEvent event) {
        if (started) {
            j(event);
        } else {
            pending.add(event);
        }
    }

    public final void submit(SessionFrameEvent event) {
        post(event);
    }

    public final synchronized void start() {
        // Set before draining, so posts made after start returns go straight out.
        started = true;
        for (ReportEvent event : pending) {
            j(event);
        }
        pending.clear();
    }
}
