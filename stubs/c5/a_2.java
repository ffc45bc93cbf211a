// Stand-in for Google datatransport's Logging (c5.a_2): a logs a formatted debug line.
package c5;

import android.util.Log;

public final class a_2 {
    private a_2() {}

    public static void a(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }
}
