package app.analytics;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Keeps one value in a file: the format version, then the value as the factory's serializer for
 * that version writes it. Values are written in the store's version and read in the file's own.
 */
public final class DataBlockStore<T> {
    public final File file;
    public final String name;
    public final int version;
    public final SerializerFactory<T> serializerFactory;

    public DataBlockStore(File file, String name, int version, SerializerFactory<T> serializerFactory) {
        this.file = file;
        this.name = name;
        this.version = version;
        this.serializerFactory = serializerFactory;
    }

    /**
     * Returns null when the file is absent or cannot be read.
     */
    public final T read() {
        if (!file.exists()) {
            return null;
        }
        DataInputStream dataInputStream = null;
        try {
            dataInputStream = new DataInputStream(new FileInputStream(file));
            // Read as unsigned, so any stored version from 0 to 65535 selects its own serializer,
            // even when it differs from this store's version.
            int fileVersion = dataInputStream.readUnsignedShort();
            return serializerFactory.create(fileVersion).deserialize(dataInputStream);
        } catch (Throwable e) {
            Log.w(name, "Cannot read " + file, e);
            return null;
        } finally {
            // Runs on every path, including when opening failed and the stream is still null.
            StreamUtils.closeQuietly(dataInputStream);
        }
    }

    /**
     * Returns false when the file cannot be written.
     */
    public final boolean write(T value) {
        // The parent directories must exist first, because FileOutputStream does not create them.
        if (!FileUtils.ensureParentDirs(file)) {
            return false;
        }
        DataOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new DataOutputStream(new FileOutputStream(file));
            // The version goes ahead of the value, in the order read() expects. Only its low 16
            // bits are kept.
            dataOutputStream.writeShort(version);
            serializerFactory.create(version).serialize(dataOutputStream, value);
            dataOutputStream.flush();
            return true;
        } catch (Throwable e) {
            // Any failure, including an error thrown by the serializer, becomes false with a
            // warning logged under the store's name.
            Log.w(name, "Cannot write " + file, e);
            return false;
        } finally {
            StreamUtils.closeQuietly(dataOutputStream);
        }
    }

    public final boolean delete() {
        // False when the file was absent or could not be removed.
        return file.delete();
    }
}
