// Stand-in for Google datatransport's synchronization guard (renamed package).
package sync;

/**
 * Unlike datatransport's SynchronizationGuard, this one declares no runCriticalSection.
 */
public interface SyncGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
