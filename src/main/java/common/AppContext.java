package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chat.aitiming.R;

/**
 * The application context, set once by BaseApp, for code that runs without one of its own.
 */
public class AppContext {
    public static Context context;

    public static Context get() {
        return context;
    }

    /**
     * True when the text holds something other than white space.
     */
    public static boolean hasText(String text) {
        return text != null && !TextUtils.isEmpty(text.trim());
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The text shared when the user recommends the app: its name and its store page.
     */
    public static String getShareText(Context context) {
        return context.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id="
                + context.getPackageName();
    }
}
