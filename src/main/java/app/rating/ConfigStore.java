/*
 * Reads and writes the private "config" preferences file; every accessor goes through get, which
 * looks the file up on the given context and keeps it in sharedPreferences.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "config" preferences: auto-read, the chat count, the rating flag and the voice speed.
 */
public final class ConfigStore {
    public static SharedPreferences sharedPreferences;

    private ConfigStore() {
    }

    public static SharedPreferences get(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * A key never written reads as false.
     */
    public static boolean getBoolean(Context context, String key) {
        return get(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Zero until a count is stored under "chat_number".
     */
    public static int getChatCount(Context context) {
        return get(context).getInt("chat_number", 0);
    }
}
