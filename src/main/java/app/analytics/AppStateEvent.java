/*
 * Report event that wraps a frame and reports its type as ji.APP_STATE.
 */
package app.analytics;

import com.flurry.sdk.ji;

public final class AppStateEvent extends ReportEvent
{
    public AppStateEvent(ReportFrame reportFrame)
    {
        super(reportFrame);
    }

    @Override
    public final ji getType()
    {
        return ji.APP_STATE;
    }
}
