package status;

import prefs.PreferencesStore;

/**
 * The subscribed flag. A purchase or a restore sets it, a subscription query that finds none
 * clears it; the ad code reads it as "key_ad_premium_status".
 */
public final class NetworkUtils {
    private static final String KEY = "key_ad_premium_status";

    private NetworkUtils() {
    }

    public static boolean isSubscribed() {
        // False when never set.
        return PreferencesStore.getInstance().getBoolean(KEY, false);
    }

    public static void setSubscribed(boolean subscribed) {
        // commit, so the flag is on disk before this returns.
        PreferencesStore.getInstance().putBoolean(KEY, subscribed, true);
    }
}
