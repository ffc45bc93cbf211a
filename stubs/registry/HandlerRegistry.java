// Stand-in for Firebase components' optional provider (renamed package).
package registry;

import java.util.ArrayList;
import java.util.List;

import providers.HandlerTarget;
import providers.ReadyHandler;

// source, and the handlers waiting while it is pending.
public class HandlerRegistry {
    public HandlerTarget source;
    public final List<ReadyHandler> pendingHandlers = new ArrayList<>();
}
