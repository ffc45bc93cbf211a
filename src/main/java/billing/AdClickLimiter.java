package billing;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.chat.aitiming.basic.report.param.RequestParam;

import ads2.AdObject;
import app.analytics.AdLog;
import multidex.CommonUtils;
import prefs.PreferencesStore;
import status.NetworkUtils;

/**
 * Decides which ad platforms are held back: one whose ads were clicked the settings' maximum of
 * clicks ("key_ad_max_clicks", default MAX_CLICKS) stays blocked until the settings' block time
 * ("key_ad_block_millis", default BLOCK_MILLIS) has passed since its last click, and then counts
 * from zero again. It also records the ads' show and click events.
 */
public final class AdClickLimiter {
    static final int MAX_CLICKS = 5;
    static final long BLOCK_MILLIS = 60 * 60 * 1000L;

    private AdClickLimiter() {
    }

    public static boolean isBlocked(String platform) {
        PreferencesStore settings = PreferencesStore.getInstance();
        // Below the maximum, a platform is never blocked, whatever its last click time.
        if (CommonUtils.getCurrentClickCount(platform) < settings.getInt("key_ad_max_clicks", MAX_CLICKS)) {
            return false;
        }
        // Click times are SystemClock.elapsedRealtime(), which restarts from zero at a reboot: a
        // last click "in the future" was made before one.
        long sinceLastClick = SystemClock.elapsedRealtime() - CommonUtils.getLastClickTime(platform);
        // With the defaults: after five clicks, a last click 30 minutes ago blocks. At 60 minutes
        // or more the count is reset.
        if (sinceLastClick >= 0 && sinceLastClick < settings.preferences.getLong("key_ad_block_millis", BLOCK_MILLIS)) {
            return true;
        }
        // Reset here, so the platform's next clicks start a new round from zero.
        CommonUtils.saveCurrentClickCount(platform, 0);
        return false;
    }

    /**
     * Records an ad event ("show", "click") as its report parameters, in the ad log.
     */
    public static void logAdEvent(AdObject ad, String event) {
        RequestParam param = new RequestParam();
        param.setEvent(event);
        param.setAdObjectId(ad.adId);
        param.setAdPlace(ad.placeId);
        param.setAdPlaceID(ad.getAdPlaceId());
        param.setPlatform(ad.platform);
        param.setAdSource(ad.network);
        param.setEcpm(ad.price);
        param.setAdStyle(ad.style);
        // The VIP flag is sent as the string "true" or "false".
        param.setIsVip(String.valueOf(NetworkUtils.isSubscribed()));
        AdLog.info("ad event " + JSON.toJSONString(param));
    }
}
