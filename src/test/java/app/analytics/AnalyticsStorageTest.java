/*
 * Tests the analytics storage helpers: byte serializers with and without gzip, versioned data
 * blocks written to one stream or to queue files, a store for a list of string blocks, the agent
 * id store with its fallback to an older file, and file utilities for recursive delete and
 * whole-file text reads. Set-up puts the Robolectric application into the shared static AppContext
 * before each test.
 */
package app.analytics;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsStorageTest {
    private Context context;

    @Before
    public void setContext() {
        context = RuntimeEnvironment.getApplication();
        // Set as a static field before each test; the queue file asserted below lies under this
        // context's file directory.
        common.AppContext.context = context;
    }

    @Test
    public void bytesRoundTripPlainAndThroughGzip() throws IOException {
        byte[] data = "payload payload payload".getBytes(UTF_8);
        ByteArraySerializer plain = new ByteArraySerializer();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        plain.serialize(out, data);
        assertArrayEquals(data, plain.deserialize(new ByteArrayInputStream(out.toByteArray())));

        GzipSerializer<byte[]> gzip = new GzipSerializer<>(plain);
        out = new ByteArrayOutputStream();
        gzip.serialize(out, data);
        byte[] zipped = out.toByteArray();
        // Read little-endian, the first two bytes must be the gzip magic bytes 0x1f and 0x8b.
        assertEquals(0x8b1f, (zipped[0] & 0xff) | (zipped[1] & 0xff) << 8);
        assertArrayEquals(data, (byte[]) gzip.deserialize(new ByteArrayInputStream(zipped)));
    }

    @Test
    public void blocksShareOneStreamAndComeBackFromTheirFiles() throws IOException {
        // Version 1 writes short lengths, and the block streams leave the shared stream open.
        Serializer<DataBlock> v1 = new DataBlock.DataBlockSerializer(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        v1.serialize(out, new DataBlock("first".getBytes(UTF_8)));
        v1.serialize(out, new DataBlock("second".getBytes(UTF_8)));
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals("first", new String(v1.deserialize(in).payload, UTF_8));
        assertEquals("second", new String(v1.deserialize(in).payload, UTF_8));
        // Nothing is left over: each deserialize consumed exactly its own block.
        assertEquals(0, in.available());

        // The queue file holds a block larger than a short length can say.
        DataBlockStore<DataBlock> queue = DataBlock.createQueue("big");
        // Forty thousand bytes is more than Short.MAX_VALUE, 32767.
        byte[] big = new byte[40000];
        Arrays.fill(big, (byte) 7);
        assertTrue(queue.write(new DataBlock(big)));
        assertEquals(context.getFileStreamPath(".yflurrydatasenderblock.big"), queue.file);
        assertArrayEquals(big, queue.read().payload);

        // A file in the older version is read with that version's serializer.
        DataBlockStore<DataBlock> older = new DataBlockStore<>(queue.file, "older", 1, queue.serializerFactory);
        assertTrue(older.write(new DataBlock("old".getBytes(UTF_8))));
        // queue reads the version-1 file back through its factory.
        assertEquals("old", new String(queue.read().payload, UTF_8));
        assertTrue(queue.delete());
        // After the delete, read returns null for the missing file.
        assertEquals(null, queue.read());
    }

    @Test
    public void blockListRoundTripsThroughItsFile() {
        File file = new File(context.getFilesDir(), "ids");
        DataBlockStore<List<StringBlock>> store =
                new DataBlockStore<>(file, "ids", 1, new StringListSerializerFactory());
        // Three blocks go into one file and come back in order.
        assertTrue(store.write(Arrays.asList(new StringBlock("a"), new StringBlock("b"), new StringBlock("c"))));
        List<StringBlock> back = store.read();
        assertEquals(3, back.size());
        assertEquals("a", back.get(0).value);
        assertEquals("c", back.get(2).value);
    }

    @Test
    public void savedAgentIdIsReadBack() {
        AgentIdStore.saveId("agent-42");
        assertEquals("agent-42", new AgentIdStore().loadId());
    }

    @Test
    public void olderAgentFileIsReadWhenNoIdWasSaved() throws IOException {
        File legacy = context.getFileStreamPath(".flurryagent.1a2b");
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(new FileOutputStream(legacy))) {
            // Written in the order the store reads: two shorts, a string it passes over, then the
            // id.
            out.writeShort(46586);
            out.writeShort(2);
            out.writeUTF("skipped");
            out.writeUTF("legacy-id");
        }
        // No id was saved in this test, so loadId falls back to the older file.
        assertEquals("legacy-id", new AgentIdStore().loadId());
    }

    @Test
    public void folderWithFilesIsDeleted() throws IOException {
        File dir = new File(context.getFilesDir(), "queue");
        File sub = new File(dir, "sub");
        assertTrue(sub.mkdirs());
        assertTrue(new File(dir, "a").createNewFile());
        assertTrue(new File(sub, "b").createNewFile());
        // The folder holds a file and a nested folder with its own file, so the delete has to
        // empty the inner folder first.
        assertTrue(FileUtils.deleteRecursively(dir));
        assertFalse(dir.exists());
    }

    @Test
    public void textWithACharacterAcrossTheReadBufferIsReadWhole() throws IOException {
        // 1023 bytes, then a two-byte character on the 1024-byte boundary.
        char[] start = new char[1023];
        Arrays.fill(start, 'a');
        String text = new String(start) + "é and more";
        File file = new File(context.getFilesDir(), "text");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(UTF_8));
        }
        // Equality shows the split two-byte character was decoded whole.
        assertEquals(text, FileUtils.readFileToString(file));
    }
}
