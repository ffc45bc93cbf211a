package tasks;

/**
 * Told how an asynchronous task ended.
 */
public interface ResultCallback {
    /**
     * result is untyped; the receiver casts it to what it expects.
     */
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
