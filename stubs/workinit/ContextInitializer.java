// Stand-in for Google datatransport's work initializer (renamed package).
package workinit;

import transport.TransportContextInfo;

// Reschedules the event store's active contexts.
public class ContextInitializer {
    public final EventStore store;
    public final Scheduler scheduler;

    public ContextInitializer(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface EventStore {
        Iterable<TransportContextInfo> loadActiveContexts();
    }

    public interface Scheduler {
        void schedule(TransportContextInfo context, int attempt);
    }
}
