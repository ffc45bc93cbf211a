/*
 * Application base that, on each process start, points AppContext at this instance, applies the
 * saved UI language and, when ConfigUtil.isEnabled() is true, runs the analytics setup once. The
 * setup stores the key in DependencyHolder, registers every observer from ObserverSet with its
 * provider in ProviderRegistry, starts the frame provider, turns location reporting off and crash
 * reporting on, and passes further values to flurryAgent.d before a_2.B is set so that a repeat
 * run only logs.
 */
package com.chat.aitiming.app

import android.app.Application
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.analytics.DependencyHolder
import analytics.FlurryRuntime
import app.analytics.LocationUpdateTask
import analytics.ObserverSet
import analytics.ProviderRegistry
import com.flurry.sdk.a_2
import config.ConfigUtil
import flurrylog.FlurryLog
import common.AppContext
import prefs.PrefsManager
import java.util.ArrayList
import java.util.Locale

abstract class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Whatever AppContext.context held before, it is this instance once these branches finish.
        if (AppContext.context == null) {
            AppContext.context = this
        } else if (AppContext.context != this) {
            AppContext.context = this
        }
        // The tag saved under key_cur_language wins; with nothing saved the device language, such
        // as "en", is used, and setApplicationLocales applies it to the whole app.
        val currentLanguage = PrefsManager.getInstance().getString("key_cur_language", Locale.getDefault().language)
        val languageTags = LocaleListCompat.forLanguageTags(currentLanguage)
        AppCompatDelegate.setApplicationLocales(languageTags)

        // flurry
        val flurryDefaultMode = FlurryLog.defaultMode
        val flurryKey = "YOUR_FLURRY_API_KEY"
        if (ConfigUtil.isEnabled()) {
            val packageNames: List<*> = ArrayList<Any?>()
            // require throws IllegalArgumentException with "API key not specified" when the key is
            // null or empty, ending onCreate before any setup step.
            require(!(TextUtils.isEmpty(flurryKey))) { "API key not specified" }
            AppContext.context = applicationContext
            DependencyHolder.getInstance().secondDependency = flurryKey
            val flurryAgent = a_2.l()
            // a_2.B is read here and set true only at the end of this block, so the setup runs
            // once per process and a second call just logs.
            if (a_2.B.get()) {
                FlurryLog.log(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized")
            } else {
                FlurryLog.log(2, "FlurryAgentImpl", "Initializing Flurry SDK")
                if (a_2.B.get()) {
                    FlurryLog.log(
                        2,
                        "FlurryAgentImpl",
                        "Overridden call to register. Flurry is already initialized"
                    )
                }

                // The same empty list is handed to a_2.d below.
                flurryAgent.A = packageNames

                FlurryRuntime.init()
                flurryAgent.d(a_2.d(this, packageNames))

                val observers = ObserverSet.getInstance()
                val registry = ProviderRegistry.getInstance()
                // Each provider gets its matching observer from ObserverSet; when the registry is
                // null all fifteen registrations are skipped together.
                if (registry != null) {
                    registry.locationProvider.k(observers.locationObserver)
                    registry.deviceProvider.k(observers.deviceObserver)
                    registry.appStateProvider.k(observers.appStateObserver)
                    registry.sessionProvider.k(observers.sessionObserver)
                    registry.networkProvider.k(observers.networkObserver)
                    registry.reportingProvider.k(observers.reportingObserver)
                    registry.timezoneProvider.k(observers.timezoneObserver)
                    registry.localeProvider.k(observers.localeObserver)
                    registry.frameProvider.k(observers.frameObserver)
                    registry.idProvider.k(observers.idObserver)
                    registry.privacyProvider.k(observers.privacyObserver)
                    registry.consentProvider.k(observers.consentObserver)
                    registry.crashProvider.k(observers.crashObserver)
                    registry.userProvider.k(observers.userObserver)
                    registry.configProvider.k(observers.configObserver)
                }
                val dependencyHolder = DependencyHolder.getInstance()
                dependencyHolder.resolveString()
                ProviderRegistry.getInstance().frameProvider.start()
                val locationProvider = ProviderRegistry.getInstance().locationProvider
                // Location reporting is switched off before the level-5 warning is logged and
                // before the update task is attached to this same provider.
                locationProvider.locationEnabled = false
                FlurryLog.log(
                    5,
                    "LocationProvider",
                    "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics."
                )
                locationProvider.d(LocationUpdateTask(locationProvider))
                // Crash reporting and SDK logging are switched on; logLevel 2 is the level the
                // init messages above are written at.
                ProviderRegistry.getInstance().crashProvider.reportingEnabled = true
                FlurryLog.logEnabled = true
                FlurryLog.logLevel = 2
                flurryAgent.d(a_2.b())
                flurryAgent.d(a_2.g(true))
                flurryAgent.d(a_2.e(flurryDefaultMode, this))
                flurryAgent.d(a_2.f())
                // Set only after every step above has returned, so an exception earlier in the
                // block leaves the flag false.
                a_2.B.set(true)
            }
        }
    }
}
