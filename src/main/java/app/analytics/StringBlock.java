/*
 * Wraps one string and serializes it in DataOutputStream's modified UTF-8 format, which is a
 * two-byte length followed by the encoded bytes. The nested serializer writes or reads one such
 * record per call. It uses stream wrappers whose close does nothing, so the caller's stream stays
 * open between records.
 */
package app.analytics;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StringBlock
{
    public String value = null;

    public StringBlock()
    {
    }

    /**
     * The marker byte is ignored; value stays null until deserialize sets it.
     */
    public StringBlock( byte marker )
    {
    }

    public StringBlock( String value )
    {
        this.value = value;
    }

    public static final class StringBlockSerializer implements Serializer
    {
        @Override
        public final void serialize(OutputStream outputStream, Object obj) throws IOException
        {
            StringBlock stringBlock = (StringBlock) obj;
            if ( stringBlock != null ) {
                DataOutputStream dataOutputStream = new StringOutputStream( outputStream );
                // The encoded string must fit in 65535 bytes, or writeUTF throws
                // UTFDataFormatException.
                dataOutputStream.writeUTF( stringBlock.value );
                dataOutputStream.flush();
            }
        }

        @Override
        public final Object deserialize(InputStream inputStream) throws IOException
        {
            DataInputStream dataInputStream = new StringInputStream(inputStream);
            StringBlock block = new StringBlock( (byte) 0 );
            block.value = dataInputStream.readUTF();
            return block;
        }
    }
}
