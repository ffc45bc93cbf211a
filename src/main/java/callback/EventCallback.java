package callback;

/**
 * Told of each event of the chat answer stream.
 */
public interface EventCallback {
    /**
     * Receives each event's data as a plain Object.
     */
    void onEvent(Object data);
}
