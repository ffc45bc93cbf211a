package sse;

import okhttp3.internal.sse.RealEventSource;

/**
 * The chat stream connected last, so that the chat screen can cancel it.
 */
public final class EventSourceHolder {
    /**
     * Null until a stream is stored; each new stream replaces the last.
     */
    public static RealEventSource eventSource;

    private EventSourceHolder() {
    }
}
