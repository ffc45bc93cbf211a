/*
 * Writes a byte array to a stream as-is and reads one back by draining the stream to its end.
 * There is no length prefix, so the bytes must run to the end of the stream.
 */
package app.analytics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteArraySerializer implements Serializer<byte[]> {
    @Override
    public final void serialize(OutputStream outputStream, byte[] byteArray) throws IOException {
        // A null array writes nothing, so it reads back as an empty array rather than null.
        if (byteArray != null) {
            outputStream.write(byteArray, 0, byteArray.length);
        }
    }

    @Override
    public final byte[] deserialize(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (bytesRead < 0) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, bytesRead);
        }
    }
}
