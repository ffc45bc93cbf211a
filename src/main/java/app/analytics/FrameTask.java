package app.analytics;

import com.flurry.sdk.ji;

/**
 * Report event around a session frame, typed as SESSION_STATE.
 */
public final class FrameTask extends ReportEvent {
    public FrameTask(ReportFrame reportFrame) {
        super(reportFrame);
    }

    @Override
    public final ji getType() {
        return ji.SESSION_STATE;
    }
}
