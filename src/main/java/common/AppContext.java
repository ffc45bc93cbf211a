package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chat.aitiming.R;

import dexloader.DexFileChecker;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The application context, set once by BaseApp, for code that runs without one of its own.
 */
public class AppContext implements DexFileChecker {
    /**
     * Null until BaseApp sets it. hasPermission reads this field, so it must not run before then.
     */
    public static Context context;

    public static Context get() {
        return context;
    }

    /**
     * True when the text holds something other than white space.
     */
    public static boolean hasText(String text) {
        // The text is trimmed first, so "   " counts as empty. Null gives false instead of
        // throwing.
        return text != null && !TextUtils.isEmpty(text.trim());
    }

    public static boolean hasPermission(String permission) {
        // Checks against the shared context, not against a context of the caller.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The text shared when the user recommends the app: its name and its store page.
     */
    public static String getShareText(Context context) {
        // The store link is built from the running package name, so it follows whichever
        // application id is installed.
        return context.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id="
                + context.getPackageName();
    }

    /**
     * True when the file has been optimized into optimizedDirectory: the output file that the path
     * list names for it exists.
     */
    @Override
    public boolean checkOptimized(Object pathList, File file, File optimizedDirectory) {
        try {
            // The method is looked up on the path list's own class and invoked with a null
            // receiver, so it must be static there.
            Method optimizedPathFor = pathList.getClass().getDeclaredMethod("optimizedPathFor", File.class, File.class);
            optimizedPathFor.setAccessible(true);
            return new File((String) optimizedPathFor.invoke(null, file, optimizedDirectory)).exists();
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
