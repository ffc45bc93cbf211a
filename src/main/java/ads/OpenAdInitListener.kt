/*
 * After app initialization succeeds, logs the readiness of the app's ads and of Audience Network,
 * then loads the "start" ad, passing results to OpenAdLoadListener for the activity.
 */
package ads

import app.analytics.AdLog
import com.chat.aitiming.ads.BaseOpenAdActivity
import com.chat.aitiming.app.MyApp
import com.facebook.ads.AudienceNetworkAds

class OpenAdInitListener(private val app: MyApp, private val activity: BaseOpenAdActivity) : MyApp.InitSuccessListener {
    override fun onInitSuccess() {
        AdLog.log("sp ac on success init = ${app.isAdsInitialized}, meta init = ${AudienceNetworkAds.isInitialized(activity)}")
        AdManager.getInstance().load(
            "start", false,
            OpenAdLoadListener(activity)
        )
    }
}
