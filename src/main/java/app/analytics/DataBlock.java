/*
 * Holds one byte payload with a random id, and builds a file-backed queue of such blocks.
 * createQueue resolves a file in the app's private file area, named by a fixed prefix plus the
 * given name. It hands DataBlockStore a factory that makes a DataBlockSerializer for the version
 * it is given. The serializer writes or reads one record per call on the same stream, so records
 * sit back to back.
 */
package app.analytics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import common.AppContext;

public final class DataBlock
{
    /**
     * Stays null for blocks made by the no-argument constructor, including every block read back
     * by deserialize, because the id is not part of the record.
     */
    public String blockId = null;
    public byte[] payload = null;

    public DataBlock()
    {
    }

    public static DataBlockStore createQueue( String name )
    {
        File file = AppContext.context.getFileStreamPath( toFileName( name ) );
        SerializerFactory<DataBlock> serializerFactory = new SerializerFactory<DataBlock>() {
            @Override
            public final Serializer<DataBlock> create(int version) {
                return new DataBlockSerializer(version);
            }
        };
        return new DataBlockStore( file, ".yflurrydatasenderblock.", 2, serializerFactory );
    }

    public static String toFileName( String name )
    {
        return ".yflurrydatasenderblock." + name;
    }

    /**
     * Each record is a length, then the payload bytes, then a two-byte zero trailer. A format
     * version of 1 writes the length as a short; any other value writes an int.
     */
    public static final class DataBlockSerializer implements Serializer
    {
        /**
         * Fixed for the serializer's life, so one instance reads only records written with the
         * same length width.
         */
        public int version;

        public DataBlockSerializer( int version )
        {
            this.version = version;
        }

        @Override
        public final void serialize(OutputStream outputStream, Object value) throws IOException
        {
            DataBlock dataBlock = (DataBlock) value;
            // A null block writes nothing, not even a length.
            if ( dataBlock != null ) {
                BlockOutputStream blockOutputStream = new BlockOutputStream(outputStream);
                int length = dataBlock.payload.length;
                // Version 1 records can carry at most 65535 payload bytes, because writeShort
                // keeps only the low 16 bits of the length.
                if ( version == 1 ) {
                    blockOutputStream.writeShort(length);
                } else {
                    blockOutputStream.writeInt(length);
                }
                blockOutputStream.write(dataBlock.payload);
                // Two zero bytes close the record; deserialize reads and discards them.
                blockOutputStream.writeShort(0);
                // Flush is passed on to the wrapped stream, since the wrapper itself is never
                // closed.
                blockOutputStream.flush();
            }
        }

        @Override
        public final Object deserialize(InputStream inputStream) throws IOException
        {
            BlockInputStream blockInputStream = new BlockInputStream(inputStream);
            DataBlock block = new DataBlock();
            // The width must match the one write used for the same version, or every later
            // record is misaligned.
            int recordLength = ( version == 1 ) ? blockInputStream.readUnsignedShort() : blockInputStream.readInt();
            // A zero length is taken as no block and yields null without reading a trailer, so a
            // block whose payload is empty reads back as null.
            if ( recordLength == 0 ) {
                return null;
            }
            block.payload = new byte[recordLength];
            blockInputStream.readFully(block.payload);
            // Consumes the two-byte trailer so the next call starts at the next record's length.
            blockInputStream.readUnsignedShort();
            return block;
        }
    }

    /**
     * Each block built this way gets a fresh random UUID string as its id.
     */
    public DataBlock( byte[] payload )
    {
        this.blockId = UUID.randomUUID().toString();
        this.payload = payload;
    }
}
