package analytics;

import com.flurry.sdk.w0_2;

import app.analytics.CrashReportProvider;
import app.analytics.DefaultProvider;
import app.analytics.EventHub;
import app.analytics.LocaleProvider;
import app.analytics.LocationProvider;
import app.analytics.SessionStateProvider;
import app.analytics.TimeZoneProvider;

/**
 * The analytics providers, made once by FlurryRuntime.init. The device, network, reporting, id,
 * privacy, consent, user and config values have no source in the app: their providers publish only
 * what they are given.
 */
public final class ProviderRegistry {
    public static ProviderRegistry instance;

    public final w0_2 appStateProvider = new w0_2();
    /**
     * Built from appStateProvider. Field initializers run in order, so that field must stay
     * declared above this one.
     */
    public final LocationProvider locationProvider = new LocationProvider(appStateProvider);
    public final DefaultProvider deviceProvider = new DefaultProvider();
    public final SessionStateProvider sessionProvider = new SessionStateProvider();
    public final DefaultProvider networkProvider = new DefaultProvider();
    public final DefaultProvider reportingProvider = new DefaultProvider();
    public final TimeZoneProvider timezoneProvider = new TimeZoneProvider();
    public final LocaleProvider localeProvider = new LocaleProvider();
    /**
     * Uses EventHub's single instance, the same hub the locale observer posts frames to.
     */
    public final EventHub frameProvider = EventHub.getInstance();
    public final DefaultProvider idProvider = new DefaultProvider();
    public final DefaultProvider privacyProvider = new DefaultProvider();
    public final DefaultProvider consentProvider = new DefaultProvider();
    public final CrashReportProvider crashProvider = new CrashReportProvider();
    public final DefaultProvider userProvider = new DefaultProvider();
    public final DefaultProvider configProvider = new DefaultProvider();

    /**
     * Null until FlurryRuntime.init has run.
     */
    public static ProviderRegistry getInstance() {
        return instance;
    }
}
