/*
 * Report event of type ji.APP_ORIENTATION, plus a static entry point that posts one to the event
 * hub only when the orientation changes.
 */
package app.analytics;

import com.flurry.sdk.ji;

public final class OrientationEvent extends ReportEvent
{
    public static int lastOrientation;

    public static void reportOrientation( int newOrientation )
    {
        // Zero is ignored and repeats of the last value are dropped, so the sequence 1, 1, 0, 2
        // posts events for 1 and 2 only.
        if (newOrientation == 0 || lastOrientation == newOrientation) {
            return;
        }

        // The last value is stored before posting, so a repeat is dropped even when it arrives
        // during the post.
        lastOrientation = newOrientation;
        OrientationFrame orientationFrame = new OrientationFrame( newOrientation );
        OrientationEvent orientationEvent = new OrientationEvent( orientationFrame );
        EventHub hub = EventHub.getInstance();
        hub.post( orientationEvent );
    }

    public OrientationEvent( ReportFrame reportFrame )
    {
        super( reportFrame );
    }

    @Override
    public final ji getType()
    {
        return ji.APP_ORIENTATION;
    }
}
