package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import common.AppContext;

/**
 * The user's own state: first-run flag, language, credits left, screen times.
 */
public final class PrefsManager {
    private static PrefsManager instance;

    private final Context context;
    public final SharedPreferences preferences;

    private PrefsManager(Context context) {
        this.context = context;
        // A file of its own, apart from PreferencesStore's, so the two never share keys.
        this.preferences = context.getSharedPreferences("prefs_manager", Context.MODE_PRIVATE);
    }

    /**
     * The store of the current application context.
     */
    public static synchronized PrefsManager getInstance() {
        Context context = AppContext.get();
        if (instance == null || instance.context != context) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        // Returns defValue when the key is missing; a non-String stored under the key throws
        // ClassCastException.
        return preferences.getString(key, defValue);
    }
}
