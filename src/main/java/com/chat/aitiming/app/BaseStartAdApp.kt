/*
 * Application layer that brings the start ad back when the app returns to the foreground. Activity
 * callbacks keep AdManager pointed at the latest created or resumed activity and store the last
 * started one in currentActivity while no ad is showing. The process-wide onStart then either
 * shows a cached open-type ad over that activity or opens SplashActivity with an action extra
 * saying whether a cached ad of another type exists or one must be loaded. adShowing is written by
 * BaseActivity.setAdShowing from the ad callbacks.
 */
package com.chat.aitiming.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.chat.aitiming.activity.SplashActivity
import ads.AdManager
import ads2.AdObject
import app.analytics.AdLog

abstract class BaseStartAdApp : BaseApp(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    var currentActivity: Activity? = null
    /**
     * While true, this blocks both the foreground ad in onStart and updates to currentActivity.
     */
    var adShowing = false

    override fun onCreate() {
        super<BaseApp>.onCreate()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * ProcessLifecycleOwner calls this when the process moves to the foreground, not on each
     * switch between activities.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity
        // The splash is matched by its simple class name so it never triggers itself, and
        // adShowing stops a second ad over one already open.
        if (activity != null && !adShowing && activity.javaClass.simpleName != "SplashActivity") {
            val adManager = AdManager.getInstance()
            val startPlace = adManager.getAdPlace("start")
            // The place is looked up again after isAdReady and must have a nonzero status before
            // the cached ad is taken, so a place with status 0 falls through to the loading
            // splash.
            val hasCache = if (startPlace != null) adManager.isAdReady(startPlace.id) else false
            var startAd: AdObject? = null
            if (hasCache) {
                try {
                    val placeBean = AdManager.getInstance().getAdPlace("start")
                    if (placeBean != null && placeBean.status != 0) {
                        val cachedAd = AdManager.getInstance().getCachedAd("start")
                        if (cachedAd != null) {
                            AdLog.log("adPlaceId = start has valid cache ads.")
                            startAd = cachedAd
                        }
                    }
                } catch (e: Exception) {
                    // An exception here leaves startAd null, which sends the user to the splash in
                    // loading mode.
                    e.printStackTrace()
                }
            }

            if (startAd != null) {
                val source = startAd.config
                // Only a cached ad whose config type is "open" is shown in place; a null config
                // counts as another type.
                if (source != null && TextUtils.equals(source.type, "open")) {
                    startAd.showAd(activity)
                } else {
                    // 有缓存，但不是开屏广告的缓存
                    val start = Intent(activity, SplashActivity::class.java).apply {
                        putExtra("bundle_key_action", "action_show_cache_ad")
                    }
                    activity.startActivity(start)
                }
            } else {
                // 没有缓存
                val start = Intent(activity, SplashActivity::class.java).apply {
                    putExtra("bundle_key_action", "action_loading")
                }
                activity.startActivity(start)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AdManager.getInstance().setCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (!adShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
        AdManager.getInstance().setCurrentActivity(activity)
    }
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    override fun onActivityDestroyed(activity: Activity) {
    }
}
