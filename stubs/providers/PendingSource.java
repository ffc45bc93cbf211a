// Stand-in for Firebase components' not-yet-available dependency (renamed package).
package providers;

import java.util.ArrayList;
import java.util.List;

// Keeps the handlers it is given.
public class PendingSource implements HandlerTarget {
    public final List<ReadyHandler> handlers = new ArrayList<>();

    @Override
    public void addHandler(ReadyHandler handler) {
        handlers.add(handler);
    }
}
