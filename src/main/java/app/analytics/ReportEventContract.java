/*
 * Contract met by report events: a type, two creation times, a frame, a JSON form, a flag byte and
 * a readiness check.
 */
package app.analytics;

import com.flurry.sdk.ji;

public interface ReportEventContract
{
    ji getType();

    long getCreatedAt();

    long getCreatedElapsed();

    String toJsonString();

    ReportFrame getFrame();

    byte getFlags();

    boolean isReady();
}
