/*
 * Base for splash activities that shows the "start" placement ad through AdManager at most once
 * per instance and then hands control to the subclass. showOpenAd checks isAdShowing, the
 * callbacks log shows and clicks to Firebase Analytics and copy the showing state into the
 * application through setAdShowing, and a close, a failure or an exception thrown while asking for
 * the show all end in onAdFinished.
 */
package com.chat.aitiming.ads

import android.os.Bundle
import com.chat.aitiming.base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.AdLog
import ads.AdManager
import callbacks.AdCallback

/**
 * 开屏广告基础类
 */
abstract class BaseOpenAdActivity : BaseActivity() {
    private val tag = "BaseOpenAdActivity"

    // 是否正在显示广告
    @JvmField
    var isAdShowing = false

    var isAdLoaded = false

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(common.AppContext.get())

    fun showOpenAd() {
        // The load listener and the splash countdown both call this; only the first call shows.
        if (isAdShowing) return
        AdLog.log("sp ac show ad")
        // This flag is separate from the app-wide flag that the callbacks set through
        // setAdShowing.
        isAdShowing = true

        try {
            AdManager.getInstance().showAdForPlace(this, "start", false,
                object : AdCallback {
                    override fun onAdClicked() {
                        firebaseAnalytics.logEvent("open_click", Bundle())
                    }

                    override fun onAdShown() {
                        setAdShowing(true)
                        firebaseAnalytics.logEvent("open_show", Bundle())
                    }

                    override fun onAdFailed(errorCode: String) {
                        setAdShowing(false)
                        onAdFinished()
                    }

                    override fun onAdClosed() {
                        setAdShowing(false)
                        onAdFinished()
                    }
                })

        } catch (e: Exception) {
            e.toString()
            // The subclass still gets onAdFinished when showAdForPlace throws, but isAdShowing
            // stays true, so any later showOpenAd call returns at once.
            onAdFinished()
        }
    }

    // 子类重写此方法以处理广告完成后的逻辑
    open fun onAdFinished() {
        // 默认无操作
    }
}
