/*
 * getPackageInfo does the one lookup, for the app's own package with no extra flags.
 * getPackageName and getVersionCode read fields from its result and fall back to an empty string
 * or 0 when it returns null. On API 33 and later the lookup uses the flags-object overload; on
 * older releases it passes a plain int.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import flurrylog.FlurryLog;

/**
 * Utility class for reading package information, such as the package name and version code, from a context.
 */
public final class PackageUtils {

    public static String getPackageName(Context context) {
        // Returned when the context is null or the lookup fails.
        String packageName = "";
        final PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null && packageInfo.packageName != null) {
            packageName = packageInfo.packageName;
        }

        return packageName;
    }

    public static PackageInfo getPackageInfo(Context context) {

        if ( context != null ) {

            final PackageManager packageManager = context.getPackageManager();
            final String packageName = context.getPackageName();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return packageManager.getPackageInfo(
                            packageName,
                            PackageManager.PackageInfoFlags.of(0L)
                    );
                } else {
                    // use older api
                    return packageManager.getPackageInfo(packageName, 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is logged and turned into a null result.
                FlurryLog.log(3, "ContextUtil", "Cannot find package info for package: "
                        + packageName);
                return null;
            }
        }

        // A null context skips the package manager entirely.
        return null;
    }

    public static long getVersionCode(Context context) {

        // 0 is the result when no package info is available.
        long versionCode = 0;
        final PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return versionCode;
        } else {

            // On API 28 and later the long version code also carries the major version in its high
            // bits; older releases expose only the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }

            return versionCode;
        }
    }

}
