/*
 * Chat screen base that records when the screen was created and requests ads on each resume for
 * users without premium. onCreate saves the current time under key_stay_start_ms, and onResume
 * calls AdManager.load unless key_ad_premium_status is true. onCreate, onResume and onStop are
 * final, so subclasses hook in through initViews and initData.
 */
package com.chat.aitiming.base

import android.os.Bundle
import ads.AdManager
import prefs.PreferencesStore
import prefs.PrefsManager

abstract class ChatBaseActivity : BaseActivity() {
    private inner class StayCheckAction : () -> Unit {
        override fun invoke() {
            if (isResumed) {
                val remoteSeconds = DEFAULT_INT
                if (isResumed && remoteSeconds > 0) {
                }
            }
        }
    }

    private val stayCheckTask = StayCheckAction()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startTimePrefs = PrefsManager.getInstance().preferences
        val startTime = System.currentTimeMillis()
        // apply writes asynchronously, so the millisecond timestamp may not be on disk yet when
        // onCreate returns.
        startTimePrefs.edit()
            .putLong("key_stay_start_ms", startTime)
            .apply()
    }

    final override fun onResume() {
        super.onResume()

        PreferencesStore.getInstance().getBoolean("key_ad_premium_status", false)
        if (!PreferencesStore.getInstance().getBoolean("key_ad_premium_status", false)) {
            AdManager.getInstance().load()
        }
    }

    final override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacks { stayCheckTask() }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
