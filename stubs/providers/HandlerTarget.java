// Stand-in for Firebase components' deferred dependency (renamed package): takes handlers.
package providers;

public interface HandlerTarget {
    void addHandler(ReadyHandler handler);
}
