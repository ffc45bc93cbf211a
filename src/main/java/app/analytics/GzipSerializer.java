/*
 * Wraps another serializer so that its bytes are GZIP-compressed on write and decompressed on
 * read; the delegate only ever sees the compression stream.
 */
package app.analytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipSerializer<ObjectType> implements Serializer<Object> {
    public final Serializer<Object> delegate;

    public GzipSerializer(Serializer<ObjectType> serializer) {
        // This is an unchecked cast: serialize then accepts any Object, and a value of the wrong
        // type fails only inside the delegate.
        this.delegate = (Serializer<Object>) serializer;
    }

    @Override
    public final void serialize(OutputStream outputStream, Object value) throws IOException {
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(outputStream);
            // With a null delegate or a null value, nothing is written through the delegate, but
            // the GZIP header is already written by the constructor.
            if (!(this.delegate == null || value == null)) {
                this.delegate.serialize(gzipOutputStream, value);
            }
        } finally {
            StreamUtils.closeQuietly(gzipOutputStream);
        }
    }

    @Override
    public final ObjectType deserialize(InputStream inputStream) throws IOException {
        GZIPInputStream gzipInputStream = null;
        Object deserialized = null;
        try {
            // The constructor reads the GZIP header at once and throws IOException on input that
            // is not GZIP data, before the delegate is consulted.
            gzipInputStream = new GZIPInputStream(inputStream);
            if (this.delegate != null) {
                deserialized = this.delegate.deserialize(gzipInputStream);
            }
        } finally {
            StreamUtils.closeQuietly(gzipInputStream);
        }
        return (ObjectType) deserialized;
    }
}
