/*
 * Base for report events. It stamps both the wall-clock time and the elapsed time since boot at
 * construction, holds the frame, and turns the frame into a JSON string on request.
 */
package app.analytics;

import android.os.SystemClock;

import org.json.JSONException;

public abstract class ReportEvent implements ReportEventContract
{
    public long createdAt;
    public long createdElapsed;
    public ReportFrame frame;
    public boolean ready;

    public ReportEvent( ReportFrame frame )
    {
        this.createdAt = System.currentTimeMillis();
        this.createdElapsed = SystemClock.elapsedRealtime();
        this.frame = frame;
        this.ready = true;
    }

    @Override
    public final long getCreatedAt()
    {
        return this.createdAt;
    }

    @Override
    public final long getCreatedElapsed()
    {
        return this.createdElapsed;
    }

    @Override
    public final ReportFrame getFrame()
    {
        return this.frame;
    }

    @Override
    public final byte getFlags()
    {
        // Bit 0 is set when the event is not ready and bit 7 is always set, so a ready event gives
        // 0x80 and a not-ready one gives 0x81, which is -127 as a signed byte.
        return (byte) (((this.ready ? 0 : 1) << 0) | 0x80);
    }

    @Override
    public final boolean isReady()
    {
        return this.ready;
    }

    @Override
    public final String toJsonString()
    {
        try {
            return this.frame.toJson().toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure yields an empty string rather than an exception.
            return "";
        }
    }
}
