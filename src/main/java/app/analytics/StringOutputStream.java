/*
 * Data output stream whose close does nothing, so the wrapped stream stays open for later writes.
 */
package app.analytics;

import java.io.DataOutputStream;
import java.io.OutputStream;

public final class StringOutputStream extends DataOutputStream
{
    public StringOutputStream(OutputStream outputStream)
    {
        super(outputStream);
    }

    @Override
    public final void close()
    {
    }

}
