/*
 * Report event whose type depends on kind: 0 gives ji.NETWORK and any other value, negatives
 * included, gives ji.REPORTED_ID.
 */
package app.analytics;

import com.flurry.sdk.ji;

public final class NetworkIdEvent extends ReportEvent
{
    public final int kind;

    public NetworkIdEvent(ReportFrame reportFrame, int kind) {
        super(reportFrame);
        this.kind = kind;
    }

    @Override
    public final ji getType() {
        switch (kind) {
            case 0:
                return ji.NETWORK;
            default:
                return ji.REPORTED_ID;
        }
    }
}
