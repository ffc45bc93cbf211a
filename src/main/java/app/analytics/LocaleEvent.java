/*
 * Report event that wraps a locale frame and reports its type as ji.LOCALE.
 */
package app.analytics;

import com.flurry.sdk.ji;

public final class LocaleEvent extends ReportEvent
{
    public LocaleEvent( LocaleFrame localeFrame )
    {
        super( localeFrame );
    }

    @Override
    public final ji getType()
    {
        return ji.LOCALE;
    }
}
