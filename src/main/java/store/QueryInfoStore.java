package store;

/**
 * The owner that a BroadcastObserver is created for (its first constructor argument).
 */
public class QueryInfoStore {
}
