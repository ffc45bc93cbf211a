package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import common.AppContext;

/**
 * The app's settings and ad settings (counts, intervals, credits defaults, the premium flag).
 */
public final class PreferencesStore {
    private static PreferencesStore instance;

    private final Context context;
    public final SharedPreferences preferences;

    private PreferencesStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("preferences_store", Context.MODE_PRIVATE);
    }

    /**
     * The store of the current application context.
     */
    public static synchronized PreferencesStore getInstance() {
        // Synchronized, so concurrent first calls share one store.
        Context context = AppContext.get();
        // Compares by identity: when AppContext returns a different context, as after a reset, a
        // new store replaces the old one.
        if (instance == null || instance.context != context) {
            instance = new PreferencesStore(context);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * With commit true the value is on disk when this returns; else it is written in the background.
     */
    public void putBoolean(String key, boolean value, boolean commit) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean(key, value);
        if (commit) {
            // commit blocks on the disk write; apply returns at once, with the value already
            // readable in memory.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
