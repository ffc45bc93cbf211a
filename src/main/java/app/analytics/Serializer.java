package app.analytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a value to a stream and reads it back.
 */
public interface Serializer<T> {
    void serialize(OutputStream outputStream, T value) throws IOException;

    /**
     * Must consume exactly what serialize wrote, in the same order.
     */
    T deserialize(InputStream inputStream) throws IOException;
}
