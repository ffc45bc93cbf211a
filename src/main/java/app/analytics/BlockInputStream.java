/*
 * Data input stream whose close does nothing, so closing it leaves the wrapped stream open.
 */
package app.analytics;

import java.io.DataInputStream;
import java.io.InputStream;

public final class BlockInputStream extends DataInputStream
{
    public BlockInputStream(InputStream inputStream)
    {
        super(inputStream);
    }

    @Override
    public final void close()
    {
    }
}
