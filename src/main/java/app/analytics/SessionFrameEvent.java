package app.analytics;

import com.flurry.sdk.ji;

/**
 * Report event around a session frame, typed as SESSION_STATE.
 */
public final class SessionFrameEvent extends ReportEvent {
    public SessionFrameEvent(ReportFrame reportFrame) {
        super(reportFrame);
    }

    @Override
    public final ji getType() {
        // Every instance reports the same type, whatever frame it wraps.
        return ji.SESSION_STATE;
    }
}
