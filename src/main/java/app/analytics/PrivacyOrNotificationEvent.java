/*
 * Wraps a report frame and maps an int code to its event type.
 */
package app.analytics;

import com.flurry.sdk.ji;

public final class PrivacyOrNotificationEvent extends ReportEvent {
    public final int eventType;

    public PrivacyOrNotificationEvent(ReportFrame reportFrame, int eventType) {
        super(reportFrame);
        this.eventType = eventType;
    }

    @Override
    public final ji getType() {
        // Only 0 maps to CCPA_DELETION; any other code, such as 1 or -1, yields NOTIFICATION.
        switch (this.eventType) {
            case 0:
                return ji.CCPA_DELETION;
            // notification
            default:
                return ji.NOTIFICATION;
        }
    }
}
