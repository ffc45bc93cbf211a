/*
 * Keeps one shared set of callbacks, one per analytics provider, reached through a static field.
 * Most are Latest holders, so a reader sees only the newest update, and each update replaces the
 * one before it.
 */
package analytics;

import app.analytics.Callback;
import app.analytics.ErrorReport;
import app.analytics.EventHub;
import app.analytics.LocaleEvent;
import app.analytics.LocaleFrame;
import app.analytics.LocaleInfo;
import app.analytics.LocationData;
import app.analytics.ReportEvent;
import app.analytics.SessionEventObserver;
import app.analytics.StateChangeEvent;

/**
 * The observers that BaseApp subscribes to the providers: each keeps the latest value it got; the
 * locale observer also posts each locale as a frame, and the session observer posts session frames.
 */
public final class ObserverSet {
    /**
     * FlurryRuntime.init assigns this only while it is null, so repeated init calls keep the first
     * set.
     */
    public static ObserverSet instance;

    public final Latest<LocationData> locationObserver = new Latest<>();
    public final Latest<Object> deviceObserver = new Latest<>();
    public final Latest<StateChangeEvent> appStateObserver = new Latest<>();
    /**
     * This is the only observer that is not a Latest holder, so it has no value field to read
     * here.
     */
    public final SessionEventObserver sessionObserver = new SessionEventObserver();
    public final Latest<Object> networkObserver = new Latest<>();
    public final Latest<Object> reportingObserver = new Latest<>();
    public final Latest<String> timezoneObserver = new Latest<>();
    /**
     * Stores the locale through super first, then posts its language and country as a LocaleFrame.
     * EventHub holds that event until it starts, so a locale seen early still reaches subscribers.
     */
    public final Latest<LocaleInfo> localeObserver = new Latest<LocaleInfo>() {
        @Override
        public void onUpdate(LocaleInfo locale) {
            super.onUpdate(locale);
            EventHub.getInstance().post(new LocaleEvent(new LocaleFrame(locale.language, locale.country)));
        }
    };
    public final Latest<ReportEvent> frameObserver = new Latest<>();
    public final Latest<Object> idObserver = new Latest<>();
    public final Latest<Object> privacyObserver = new Latest<>();
    public final Latest<Object> consentObserver = new Latest<>();
    public final Latest<ErrorReport> crashObserver = new Latest<>();
    public final Latest<Object> userObserver = new Latest<>();
    public final Latest<Object> configObserver = new Latest<>();

    /**
     * Null until FlurryRuntime.init has run.
     */
    public static ObserverSet getInstance() {
        return instance;
    }

    /**
     * Each update overwrites the value and keeps no history.
     */
    public static class Latest<T> implements Callback<T> {
        /**
         * Volatile makes a value written on a provider's thread visible to readers on other
         * threads without locking.
         */
        public volatile T value;

        @Override
        public void onUpdate(T value) {
            this.value = value;
        }
    }
}
