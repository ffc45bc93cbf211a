/*
 * Turns a list into an int count followed by its items and back, handing each item to
 * itemSerializer; nothing marks where one item ends, so the item serializer must read back exactly
 * what it wrote.
 */
package app.analytics;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A list as its size followed by each item, written with the item serializer. A null list writes
 * nothing.
 */
public final class ListSerializer<T> implements Serializer<List<T>> {
    public final Serializer<T> itemSerializer;

    public ListSerializer(Serializer<T> itemSerializer) {
        this.itemSerializer = itemSerializer;
    }

    @Override
    public final void serialize(OutputStream outputStream, List<T> list) throws IOException {
        if (list == null) {
            return;
        }
        // The count and the items go through the same wrapper, so the item bytes follow the count
        // in one stream; flush then pushes out anything the wrapper still holds.
        DataOutputStream dataOutputStream = new BlockOutputStream(outputStream);
        dataOutputStream.writeInt(list.size());
        for (T item : list) {
            itemSerializer.serialize(dataOutputStream, item);
        }
        dataOutputStream.flush();
    }

    @Override
    public final List<T> deserialize(InputStream inputStream) throws IOException {
        DataInputStream dataInputStream = new BlockInputStream(inputStream);
        // The count read here sizes the list up front; a count of zero gives an empty list without
        // reading any item.
        int size = dataInputStream.readInt();
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(itemSerializer.deserialize(dataInputStream));
        }
        return list;
    }
}
