/*
 * Turns the "start" ad's load outcome into one call to the activity's showOpenAd, using the
 * activity's isAdLoaded and isAdShowing flags to ignore repeated or late callbacks.
 */
package ads

import listeners.AdLoadListener
import app.analytics.AdLog
import com.chat.aitiming.ads.BaseOpenAdActivity
import ads2.AdObject

class OpenAdLoadListener(
    private val activity: BaseOpenAdActivity
) : AdLoadListener {
    override fun onLoadSuccess(adObject: AdObject, fromCache: Boolean) {
        AdLog.log("sp ac ad load success countdown = " + activity.isAdLoaded + ", cache = " + fromCache + ", has show = " + activity.isAdShowing)
        // Setting isAdLoaded before showing means a second success or a later failure returns
        // early.
        if (activity.isAdLoaded || activity.isAdShowing) return
        activity.isAdLoaded = true
        if (fromCache) {
            // A cached result waits 1200 ms on the main handler before showing; a fresh result
            // shows at once, but only if the activity is resumed.
            activity.mainHandler.postDelayed({ activity.showOpenAd() }, 1200L)
        } else if (activity.isResumed) {
            activity.showOpenAd()
        }
    }

    override fun onLoadStart() {}
    override fun onLoadFailed(errorCode: String) {
        if (activity.isAdLoaded) return
        AdLog.log("sp ac ad load failed")
        // Failure still calls showOpenAd so the activity can move on without an ad.
        activity.showOpenAd()
    }
}
