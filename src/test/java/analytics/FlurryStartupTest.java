package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.flurry.sdk.ji;
import com.flurry.sdk.r0_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.analytics.CrashReportProvider;
import app.analytics.ErrorReport;
import app.analytics.EventHub;
import app.analytics.LocationUpdateTask;
import app.analytics.UncaughtExceptionRegistry;

/** The pieces BaseApp's Flurry start-up sets going, subscribed and run as BaseApp does. */
@RunWith(RobolectricTestRunner.class)
public class FlurryStartupTest {
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    private Context context;
    private ProviderRegistry providers;
    private ObserverSet observers;

    @Before
    public void startLikeBaseApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        common.AppContext.context = context;
        ProviderRegistry.instance = null;
        ObserverSet.instance = null;
        EventHub.instance = null;
        UncaughtExceptionRegistry.instance = null;
        Thread.setDefaultUncaughtExceptionHandler(null);

        FlurryRuntime.init();
        observers = ObserverSet.getInstance();
        providers = ProviderRegistry.getInstance();
        providers.locationProvider.k(observers.locationObserver);
        providers.deviceProvider.k(observers.deviceObserver);
        providers.appStateProvider.k(observers.appStateObserver);
        providers.sessionProvider.k(observers.sessionObserver);
        providers.networkProvider.k(observers.networkObserver);
        providers.reportingProvider.k(observers.reportingObserver);
        providers.timezoneProvider.k(observers.timezoneObserver);
        providers.localeProvider.k(observers.localeObserver);
        providers.frameProvider.k(observers.frameObserver);
        providers.idProvider.k(observers.idObserver);
        providers.privacyProvider.k(observers.privacyObserver);
        providers.consentProvider.k(observers.consentObserver);
        providers.crashProvider.k(observers.crashObserver);
        providers.userProvider.k(observers.userObserver);
        providers.configProvider.k(observers.configObserver);
        providers.frameProvider.start();
        providers.locationProvider.locationEnabled = false;
        providers.locationProvider.d(new LocationUpdateTask(providers.locationProvider));
        flush(providers.locationProvider, providers.timezoneProvider, providers.localeProvider, providers.frameProvider);
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /** Waits until each provider has run what was queued on it so far. */
    private static void flush(r0_2... providers) throws Exception {
        for (r0_2 provider : providers) {
            provider.d(() -> { }).get(5, TimeUnit.SECONDS);
        }
    }

    @Test
    public void subscribersGetTheCurrentValuesAndLocationStaysOff() throws Exception {
        assertFalse(observers.locationObserver.value.enabled);
        assertNull(observers.locationObserver.value.location);
        assertEquals(zone.getID(), observers.timezoneObserver.value);
        assertEquals(locale.getLanguage(), observers.localeObserver.value.language);
        assertEquals(ji.LOCALE, observers.frameObserver.value.getType());
    }

    @Test
    public void localeAndTimeZoneChangesReachTheSubscribers() throws Exception {
        Locale.setDefault(new Locale("fr", "CA"));
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        context.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        context.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        flush(providers.timezoneProvider, providers.localeProvider, providers.frameProvider);

        assertEquals("Asia/Tokyo", observers.timezoneObserver.value);
        JSONObject frame = new JSONObject(observers.frameObserver.value.toJsonString());
        assertEquals("fr", frame.getString("fl.language"));
        assertEquals("CA", frame.getString("fl.country"));
    }

    @Test
    public void uncaughtExceptionIsReportedOnlyWhileReportingIsOn() throws Exception {
        CrashReportProvider crashes = providers.crashProvider;
        crash("off");
        flush(crashes);
        assertNull(observers.crashObserver.value);

        crashes.reportingEnabled = true;
        crash("boom");
        flush(crashes);
        ErrorReport report = observers.crashObserver.value;
        assertEquals(" (boom)\n", report.message);
        assertEquals(IllegalStateException.class.getName(), report.errorClass);
        assertTrue(report.context.containsKey("totalMem"));
    }

    private static void crash(String message) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        thread.start();
        thread.join();
    }
}
