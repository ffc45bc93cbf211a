package app.analytics;

/**
 * Receives each value a provider publishes.
 */
public interface Callback<T> {
    /**
     * Gets each value the provider publishes. The observers here keep only the latest one.
     */
    void onUpdate(T value);
}
