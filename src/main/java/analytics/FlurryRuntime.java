package analytics;

/**
 * Makes the analytics providers and their observers, once.
 */
public final class FlurryRuntime {
    private FlurryRuntime() {
    }

    /**
     * The lock and the null checks make repeat calls keep the instances from the first call.
     */
    public static synchronized void init() {
        if (ProviderRegistry.instance == null) {
            ProviderRegistry.instance = new ProviderRegistry();
        }
        if (ObserverSet.instance == null) {
            ObserverSet.instance = new ObserverSet();
        }
    }
}
