/*
 * Base for one loaded ad unit. Subclasses load and show the ad, and their SDK callbacks call the
 * final report methods here. Those methods record load state, update stored counters and pass each
 * event to whichever optional listener is set. reportLoadSuccess and reportLoadFailed set loaded
 * and loadTime, which the subclasses' isAvailable reads to judge freshness. reportShown raises a
 * per-place show counter in PreferencesStore under a key from getAdPlaceId, and setStyle reads the
 * same counter, so each show moves the next style choice on by one.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.analytics.AdLog;
import logging.LogHolder;
import billing.AdClickLimiter;
import callbacks.AdCallback;
import callbacks.AdClickListener;
import callbacks.AdItemCallback;
import listeners.AdLoadListener;
import callbacks.RewardListener;
import kotlin.jvm.internal.Intrinsics;
import com.chat.aitiming.R;
import com.chat.aitiming.activity.ChatActivity;
import com.chat.aitiming.activity.RewardAdHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import common.AppContext;
import prefs.PreferencesStore;
import common.TimeUtils;
import adconfig.AdSlotConfig;
import credits.CreditManager;
import multidex.CommonUtils;
import prefs.PrefsManager;

import java.util.Locale;
import java.util.UUID;

public abstract class AdObject {
    public Activity activity;
    public AdCallback adCallback;
    public AdClickListener clickListener;
    public AdSlotConfig config;
    public int loadPosition;
    public int style;
    public AdLoadListener listener;
    public String network;
    public String placeId;
    public String platform;
    public double price;
    public RewardListener rewardListener;
    /**
     * A random id made once per instance at construction.
     */
    public String adId = UUID.randomUUID().toString();
    /**
     * Wall-clock millis of the last successful load; it stays 0 until then, and toString reports a
     * cache age of -1 for that case.
     */
    public long loadTime = 0;
    /**
     * Set true by reportLoadSuccess and false by reportLoadFailed; the subclasses' isAvailable
     * requires it to be true.
     */
    public boolean loaded;
    public long createTime = System.currentTimeMillis();

    /**
     * Leaves placeId and config null; reportClick, reportShown and toString read config's fields,
     * so both must be assigned before those run.
     */
    public AdObject() {
    }

    public AdObject(String placeId, AdSlotConfig config) {
        this.placeId = placeId;
        this.config = config;
    }

    public abstract boolean isAvailable();

    /**
     * Counts the click per platform, stamps the click time, notifies adCallback and clickListener
     * when set, then logs a click event through AdClickLimiter.
     */
    public final void reportClick() {
        String place = this.placeId;
        String adPlatform = this.config.platform;
        // Throws before any counter is saved if placeId or the config's platform is null.
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(adPlatform, "platform");
        LogHolder.log("global on ad clicked log place = " + place + ", platform = " + adPlatform);
        // Read-then-save, so the stored count for this platform rises by one, e.g. 3 becomes 4.
        CommonUtils.saveCurrentClickCount(adPlatform, CommonUtils.getCurrentClickCount(adPlatform) + 1);
        // elapsedRealtime counts from boot and is not moved by wall-clock changes.
        CommonUtils.saveLastClickTime(adPlatform, SystemClock.elapsedRealtime());
        AdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
        AdClickListener adClickListener = this.clickListener;
        if (adClickListener != null) {
            adClickListener.onAdClick();
        }
        AdClickLimiter.logAdEvent(this, "click");
    }

    public final void reportClosed() {
        AdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    public final void reportLoadFailed(String errorCode) {
        // Cleared so that isAvailable is false even if an earlier load had succeeded; the error
        // code reaches the listener unchanged.
        this.loaded = false;
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            adLoadListener.onLoadFailed(errorCode);
        }
    }

    public final void reportLoadStart() {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            adLoadListener.onLoadStart();
        }
    }

    public final void reportLoadSuccess() {
        this.loaded = true;
        // Starts the freshness window that the subclasses' isAvailable measures against.
        this.loadTime = System.currentTimeMillis();
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            adLoadListener.onLoadSuccess(this, false);
        }
    }

    public final void reportShown() {
        String adPlaceId = getAdPlaceId();
        Intrinsics.checkNotNullParameter(adPlaceId, "adPlaceId");
        // The counter is raised before anything else, so a later setStyle sees the new count; e.g.
        // a stored 2 becomes 3.
        int showCount = PreferencesStore.getInstance().getInt("key_ad_place_prefix_" + adPlaceId, 0) + 1;
        PreferencesStore.getInstance().putInt("key_ad_place_prefix_" + adPlaceId, showCount);
        String place = this.placeId;
        String adPlatform = this.config.platform;
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(adPlatform, "platform");
        LogHolder.log("global on ad showed log place = " + place + ", platform = " + adPlatform);
        // The flag is written before the event is built, so first_show_ads is logged at most once
        // for the stored preferences.
        if (!PreferencesStore.getInstance().getBoolean("key_has_report_first_show_ads", false)) {
            PreferencesStore.getInstance().putBoolean("key_has_report_first_show_ads", true, true);
            Bundle bundle = new Bundle();
            bundle.putString("place", place);
            bundle.putString("platform", adPlatform);
            LogHolder.log("global fire ev = first_show_ads");
            // The country comes from the network country, then the SIM country, then the default
            // locale's country. Only two-letter telephony codes are taken, and they are
            // upper-cased.
            String countryCode = null;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
                // On CDMA phones the network country is skipped and the SIM country is tried
                // instead.
                if (telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    String networkCountryIso = telephonyManager.getNetworkCountryIso();
                    if (!TextUtils.isEmpty(networkCountryIso) && networkCountryIso.length() == 2) {
                        countryCode = networkCountryIso.toUpperCase(Locale.ENGLISH);
                    }
                }
            } catch (Exception e) {
                // A failure here is printed, and the SIM country is tried next.
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(countryCode)) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager != null) {
                        String simCountryIso = telephonyManager.getSimCountryIso();
                        if (!TextUtils.isEmpty(simCountryIso) && simCountryIso.length() == 2) {
                            countryCode = simCountryIso.toUpperCase(Locale.ENGLISH);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(countryCode)) {
                // Last fallback; the locale's country may itself be empty.
                countryCode = Locale.getDefault().getCountry();
            }
            bundle.putString("key_country", countryCode);
            bundle.putString("key_lang", Locale.getDefault().getLanguage());
            FirebaseAnalytics.getInstance(AppContext.get()).logEvent("first_show_ads", bundle);
        }
        // Listeners hear of the show only after the counter and first-show event are handled.
        AdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onAdShown();
        }
        AdClickLimiter.logAdEvent(this, "show");
    }

    /**
     * Only notifies adCallback; loaded and loadTime are left as they were.
     */
    public final void reportShowFailed(String errorCode) {
        AdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onAdFailed(errorCode);
        }
    }

    /**
     * Does nothing without a rewardListener; otherwise it treats the listener as a
     * RewardAdHelper.RewardCallback to reach its chat activity.
     */
    public final void grantReward() {
        RewardListener rewardListener = this.rewardListener;
        if (rewardListener != null) {
            // Add the configured reward to the stored credits and refresh the chat screen
            ChatActivity chatActivity = ((RewardAdHelper.RewardCallback) rewardListener).this$0.activity;
            // Current credits fall back to the stored default (20 if unset), and the reward is
            // reward_credits (5 if unset); e.g. 12 current credits plus 5 gives 17.
            int defaultCredits = PreferencesStore.getInstance().getInt("key_default_credits", 20);
            int currentCredits = PrefsManager.getInstance().preferences.getInt("key_current_credits", defaultCredits);
            int newCredits = PreferencesStore.getInstance().getInt("reward_credits", 5) + currentCredits;
            PrefsManager.getInstance().preferences.edit().putInt("key_current_credits", newCredits).apply();
            // The label is rebuilt from CreditManager.getCredits(), not from newCredits directly.
            chatActivity.mRemainTv.setText(CreditManager.getCredits() + " " + chatActivity.getResources().getString(R.string.chat_free_remain_str));
            chatActivity.creditsDialog.dismiss();
        }
    }

    public final void setStyle(int style) {
        // Any style other than 6 and 4 is kept as given; those two are replaced by one picked from
        // a fixed list.
        if (style != 6 && style != 4) {
            this.style = style;
            return;
        }
        // Rotate through the candidate styles by how often this place has been shown
        int[] styles = style == 6 ? new int[]{1, 5} : new int[]{1, 5, 3};
        String adPlaceId = getAdPlaceId();
        Intrinsics.checkNotNullParameter(adPlaceId, "adPlaceId");
        // Only reads the counter; reportShown is what advances it.
        int showCount = PreferencesStore.getInstance().getInt("key_ad_place_prefix_" + adPlaceId, 0);
        // E.g. style 4 with showCount 7 gives index 7 % 3 = 1 and style 5; style 6 with the same
        // count gives 7 % 2 = 1, also style 5.
        int index = showCount % styles.length;
        int finalStyle = styles[index];
        AdLog.log("adPlaceId = " + this.placeId + " showCount = " + showCount + " index = " + index + " finalStyle = " + finalStyle);
        this.style = finalStyle;
    }

    /**
     * The base version only stores the activity and claims success; every ad type in this package
     * overrides it.
     */
    public boolean showAd(Activity activity) {
        this.activity = activity;
        return true;
    }

    public abstract boolean showInView(ViewGroup viewGroup, int theme, boolean fullScreen, AdItemCallback adItemCallback);

    public abstract void prepare();

    /**
     * With a config this returns placeId + "_" + loadPosition, for example "home" and 2 give "home_2";
     * without one it returns placeId. The result names the show counter.
     */
    public final String getAdPlaceId() {
        if (this.config != null) {
            try {
                return this.placeId + "_" + this.loadPosition;
            } catch (Exception e) {
                e.printStackTrace();
                return this.placeId;
            }
        }
        return this.placeId;
    }

    @Override
    public final String toString() {
        // cacheSeconds is the time since the last load in 1000 ms units, or -1 before any load;
        // config must be non-null.
        return "AdObject{\n\tadPlaceId='" + this.placeId + '\'' + "\n\ttype='" + this.config.type + '\'' + "\n\tcacheSeconds=" + (this.loadTime > 0 ? TimeUtils.elapsed(System.currentTimeMillis(), this.loadTime, 1000) : -1L) + "s\n\tadPlacementId = " + this.config.getPlacementId() + "\n\tcacheTime=" + TimeUtils.format(this.loadTime) + "\n\tcreateTime=" + TimeUtils.format(this.createTime) + "\n" + '}';
    }
}
