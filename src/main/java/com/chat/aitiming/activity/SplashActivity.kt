/*
 * Launch screen that counts app starts and starts ad and background initialization. It then takes
 * one of two paths: a first-launch path with a plain ad load and SplashHomeTimer, or a countdown
 * path that tries to load and show the start open ad. It also sends an IP-info request through a
 * shared OkHttp client traced by Firebase Performance, without waiting for the answer. Several
 * paths end in onAdFinished, which may open MainActivity and then finishes the splash shortly
 * after.
 */
package com.chat.aitiming.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import app.listeners.SplashCountdownTimer
import app.listeners.SplashHomeTimer

import com.chat.aitiming.MainActivity
import com.chat.aitiming.R
import com.chat.aitiming.ads.BaseOpenAdActivity
import com.chat.aitiming.app.MyApp
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.internal.ads.zn
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.gyf.immersionbar.ImmersionBar

import i3.BackgroundInitializer
import i3.BackgroundInitThread

import v3.IpInfoCallback

import ads.AdManager
import ads.OpenAdInitListener
import ads.OpenAdLoadListener

import prefs.PreferencesStore

import m5.HttpClientHolder

import okhttp3.OkHttpClient
import okhttp3.Request

import app.analytics.AdLog

import prefs.PrefsManager

import java.net.Proxy
import java.util.concurrent.TimeUnit

@SuppressLint("CustomSplashScreen")
open class SplashActivity : BaseOpenAdActivity() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    @JvmField
    var waitingForAd: Boolean = false

    final override fun initViews() {
        ImmersionBar.with(this).init()
    }

    final override fun getLayoutId(): Int? {
        return R.layout.activity_splash_layout
    }

    final override fun initData() {}

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The stored count defaults to 0, so the first launch records 1 and each later launch adds
        // one.
        val startCount = PreferencesStore.getInstance().getInt("key_start_count", DEFAULT_VALUE) + 1
        PreferencesStore.getInstance().putInt("key_start_count", startCount)

        // These run on every launch, before either path is chosen.
        AdManager.getInstance().init()
        BackgroundInitThread(BackgroundInitializer.getInstance()).start()

        // key_new defaults to true, so an install with no stored value takes the first-launch path
        // instead of the start-ad flow.
        if (PrefsManager.getInstance().preferences.getBoolean("key_new", true)) {
            AdManager.getInstance().load()
            SplashHomeTimer(this).start()
        } else {
            waitingForAd = false
            // The countdown timer gets this activity and 6000 and starts before any start-ad load
            // is requested.
            SplashCountdownTimer(this, 6000).start()
            if (zn.b()) {
                val app = application as MyApp
                AdLog.log("sp ac init = " + app.isAdsInitialized + ", meta init = " + AudienceNetworkAds.isInitialized(this))
                // An initialized ad SDK loads the start ad now; else the app's init listener takes over.
                if (app.isAdsInitialized) {
                    AdManager.getInstance().load("start", false, OpenAdLoadListener(this))
                } else {
                    app.initListener = OpenAdInitListener(app, this)
                }
            } else {
                // Without the start-ad flow the splash exits at once, but the enter and home loads
                // below still run.
                onAdFinished()
            }
            AdManager.getInstance().load("enter", false, null)
            AdManager.getInstance().load("home", false, null)
        }

        // Built once and cached in HttpClientHolder; later launches reuse the same client.
        if (HttpClientHolder.httpClient == null) {
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            builder.readTimeout(30L, unit)
            builder.writeTimeout(30L, unit)
            builder.connectTimeout(30L, unit)
            builder.proxy(Proxy.NO_PROXY)
            HttpClientHolder.httpClient = builder.build()
        }
        // The value is non-null here because the block above fills the holder when it is empty.
        val httpClient = HttpClientHolder.httpClient!!
        val requestBuilder = Request.Builder()
        // The lookup's address is the "key_ip_lookup_url" setting, ip-api's address by default.
        requestBuilder.url(PreferencesStore.getInstance().preferences.getString("key_ip_lookup_url", "http://ip-api.com/json")!!)
        // The call is enqueued asynchronously, so onCreate returns at once and IpInfoCallback
        // handles the response.
        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(requestBuilder.build()), IpInfoCallback())
    }

    final override fun onResume() {
        super.onResume()
        // Coming back while an ad is flagged as showing ends the splash instead of showing another
        // ad.
        if (isResumed && isAdShowing) {
            onAdFinished()
            return
        }
        if (waitingForAd) {
            // After 1200 ms both conditions are checked again. The open ad is shown only if the
            // splash is still resumed and no ad started showing in the meantime.
            mainHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (isResumed && !isAdShowing) {
                        showOpenAd()
                    }
                }
            }, 1200L)
        }
    }

    final override fun onAdFinished() {
        // With no bundle_key_action extra MainActivity is started; otherwise the splash just
        // finishes.
        if (getIntent().getStringExtra("bundle_key_action") == null) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // finish is posted 300 ms later on mainHandler rather than called directly after
        // startActivity.
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                finish()
            }
        }, 300L)
    }


}
