package com.chat.aitiming

import a3.AdShowListener

import com.chat.aitiming.base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics

import ads.AdManager

import prefs.PreferencesStore

import u7.AnalyticsProvider

open class BaseAdActivity : BaseActivity() {
    var firebaseAnalytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()

    override fun getLayoutId(): Int? {
        TODO("Not yet implemented")
    }

    override fun initViews() {
        TODO("Not yet implemented")
    }

    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Compares the runtime simple name, so any class named MainActivity skips the back-press
        // ad.
        if (this.javaClass.simpleName == "MainActivity") {
            return
        }
        AdManager.getInstance().show(this, "enter", false, AdShowListener(this))
    }

    /**
     * Final, so subclasses keep the preloading on every resume.
     */
    final override fun onResume() {
        super.onResume()
        PreferencesStore.getInstance().getBoolean("key_ad_premium_status", false)
        // Premium users skip preloading; everyone else reloads all four placements each time a
        // screen resumes.
        if (!PreferencesStore.getInstance().getBoolean("key_ad_premium_status", false)) {
            AdManager.getInstance().load("start", false, null)
            AdManager.getInstance().load("enter", false, null)
            AdManager.getInstance().load("home", false, null)
            AdManager.getInstance().load("chat", false, null)
        }
    }
}
