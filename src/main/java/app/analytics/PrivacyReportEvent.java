/*
 * Report event whose type depends on kind: 0 gives ji.CCPA_OPTOUT and any other value gives
 * ji.PREVIOUS_SUCCESSFUL_REPORT.
 */
package app.analytics;

import com.flurry.sdk.ji;

public final class PrivacyReportEvent extends ReportEvent
{
    public final int kind;

    public PrivacyReportEvent( ReportFrame reportFrame, int kind )
    {
        super( reportFrame );
        this.kind = kind;
    }

    @Override
    public final ji getType()
    {
        switch ( kind ) {
            case 0:
                return ji.CCPA_OPTOUT;
            default:
                return ji.PREVIOUS_SUCCESSFUL_REPORT;
        }
    }
}
