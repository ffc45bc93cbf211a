/*
 * Robolectric tests that restart the application's analytics start-up in each test and check what
 * it leaves running: the observers receive the current location, time zone, locale and frame
 * values, later locale and time zone broadcasts reach them, and uncaught exceptions on other
 * threads become error reports only while reporting is on. Set-up clears the singletons and the
 * default exception handler, calls the application's onCreate, then flushes the four providers so
 * each test starts from delivered values. Tear-down restores the default locale, time zone and
 * handler captured when the test instance was built.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.flurry.sdk.a_2;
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
import app.analytics.UncaughtExceptionRegistry;

/** What BaseApp's Flurry start-up sets going when the app starts. */
@RunWith(RobolectricTestRunner.class)
public class FlurryStartupTest {
    /**
     * Captured at construction, before set-up changes anything, so restore can put the JVM-wide
     * defaults back; JUnit builds a new instance for each test.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    private Context context;
    private ProviderRegistry providers;
    private ObserverSet observers;

    @Before
    public void startTheApp() throws Exception {
        // The set-up runs once a process: forget an earlier test's, then start the app again.
        a_2.B.set(false);
        ProviderRegistry.instance = null;
        ObserverSet.instance = null;
        EventHub.instance = null;
        UncaughtExceptionRegistry.instance = null;
        // Cleared so any default handler in place after onCreate comes from this start-up and not
        // from an earlier test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        context = RuntimeEnvironment.getApplication();
        ((Application) context).onCreate();
        // Fetched only after onCreate, so the test holds the same instances the start-up wired
        // together.
        observers = ObserverSet.getInstance();
        providers = ProviderRegistry.getInstance();
        // Flushing before any test runs makes the first values in the observers settled before the
        // assertions read them.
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
            // Blocks on the future of an empty task queued behind the earlier ones; the
            // five-second get throws TimeoutException rather than hanging the run.
            provider.d(() -> { }).get(5, TimeUnit.SECONDS);
        }
    }

    @Test
    public void subscribersGetTheCurrentValuesAndLocationStaysOff() throws Exception {
        assertFalse(observers.locationObserver.value.enabled);
        assertNull(observers.locationObserver.value.location);
        // zone and locale were captured before set-up, so they are the defaults in place when the
        // start-up ran.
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
        // The broadcast receivers run on the main looper, so it is idled before the providers are
        // flushed.
        shadowOf(Looper.getMainLooper()).idle();
        // Flushed after the looper has run, so any work the receivers queued on these providers is
        // done before the asserts.
        flush(providers.timezoneProvider, providers.localeProvider, providers.frameProvider);

        assertEquals("Asia/Tokyo", observers.timezoneObserver.value);
        // The frame is checked through its JSON form, under its fl.* keys.
        JSONObject frame = new JSONObject(observers.frameObserver.value.toJsonString());
        assertEquals("fr", frame.getString("fl.language"));
        assertEquals("CA", frame.getString("fl.country"));
    }

    @Test
    public void uncaughtExceptionIsReportedOnlyWhileReportingIsOn() throws Exception {
        CrashReportProvider crashes = providers.crashProvider;
        // crash throws on a separate thread, so the exception goes to the default
        // uncaught-exception handler rather than failing this test.
        crash("boom");
        flush(crashes);
        ErrorReport report = observers.crashObserver.value;
        assertEquals(" (boom)\n", report.message);
        assertEquals(IllegalStateException.class.getName(), report.errorClass);
        assertTrue(report.context.containsKey("totalMem"));

        crashes.reportingEnabled = false;
        crash("off");
        flush(crashes);
        // assertSame shows the observer still holds the first report, so the second crash produced
        // no new value.
        assertSame(report, observers.crashObserver.value);
    }

    /**
     * join returns only after the thread has died, which is after its uncaught-exception handler
     * has run, so the report is already queued when flush is called.
     */
    private static void crash(String message) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        thread.start();
        thread.join();
    }
}
