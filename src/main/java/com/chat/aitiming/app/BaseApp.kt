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
        // Whether the holder was empty or held another Application, after this block it points at
        // this instance.
        if (AppContext.context == null) {
            AppContext.context = this
        } else if (AppContext.context != this) {
            AppContext.context = this
        }
        // The saved language falls back to the device language and is applied app-wide before any
        // activity is created.
        val currentLanguage = PrefsManager.getInstance().getString("key_cur_language", Locale.getDefault().language)
        val languageTags = LocaleListCompat.forLanguageTags(currentLanguage)
        AppCompatDelegate.setApplicationLocales(languageTags)

        // flurry
        val flurryDefaultMode = FlurryLog.defaultMode
        val flurryKey = "YOUR_FLURRY_API_KEY"
        // Flurry setup runs only when ConfigUtil.isEnabled() returns true.
        if (ConfigUtil.isEnabled()) {
            val mPkgNames: List<*> = ArrayList<Any?>()
            // An empty key stops startup with IllegalArgumentException.
            require(!(TextUtils.isEmpty(flurryKey))) { "API key not specified" }
            AppContext.context = applicationContext
            DependencyHolder.getInstance().secondDependency = flurryKey
            val flurryAgent = a_2.l()
            // a_2.B is set true only at the end of the setup branch, so a second call only logs.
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

                flurryAgent.A = mPkgNames

                FlurryRuntime.init()
                flurryAgent.d(a_2.d(this, mPkgNames))

                // If the registry is null, no observer is subscribed and setup continues.
                val honorCallbackTuple = ObserverSet.getInstance()
                val obs = ProviderRegistry.getInstance()
                if (obs != null) {
                    obs.locationProvider.k(honorCallbackTuple.locationObserver)
                    obs.deviceProvider.k(honorCallbackTuple.deviceObserver)
                    obs.appStateProvider.k(honorCallbackTuple.appStateObserver)
                    obs.sessionProvider.k(honorCallbackTuple.sessionObserver)
                    obs.networkProvider.k(honorCallbackTuple.networkObserver)
                    obs.reportingProvider.k(honorCallbackTuple.reportingObserver)
                    obs.timezoneProvider.k(honorCallbackTuple.timezoneObserver)
                    obs.localeProvider.k(honorCallbackTuple.localeObserver)
                    obs.frameProvider.k(honorCallbackTuple.frameObserver)
                    obs.idProvider.k(honorCallbackTuple.idObserver)
                    obs.privacyProvider.k(honorCallbackTuple.privacyObserver)
                    obs.consentProvider.k(honorCallbackTuple.consentObserver)
                    obs.crashProvider.k(honorCallbackTuple.crashObserver)
                    obs.userProvider.k(honorCallbackTuple.userObserver)
                    obs.configProvider.k(honorCallbackTuple.configObserver)
                }
                val dependencyHolder = DependencyHolder.getInstance()
                // When no reporting key is set, the API key is also used as the reporting key.
                dependencyHolder.resolveString()
                ProviderRegistry.getInstance().frameProvider.start()
                val locationProvider = ProviderRegistry.getInstance().locationProvider
                // Location reporting is turned off before the location task is queued, and the
                // warning below is logged on every setup.
                locationProvider.locationEnabled = false
                FlurryLog.log(
                    5,
                    "LocationProvider",
                    "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics."
                )
                locationProvider.d(LocationUpdateTask(locationProvider))
                ProviderRegistry.getInstance().crashProvider.reportingEnabled = true
                FlurryLog.logEnabled = true
                FlurryLog.logLevel = 2
                flurryAgent.d(a_2.b())
                flurryAgent.d(a_2.g(true))
                flurryAgent.d(a_2.e(flurryDefaultMode, this))
                flurryAgent.d(a_2.f())
                // This is set last, so an exception in an earlier step leaves it false and a later
                // call runs the setup again.
                a_2.B.set(true)
            }
        }
    }
}
