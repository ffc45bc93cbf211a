package app.analytics;

import java.io.Closeable;

public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Closes the stream, if there is one, and ignores a failure to close it.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Throwable is caught, so nothing thrown by close reaches the caller.
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
