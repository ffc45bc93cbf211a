// Stand-in for AndroidAutoSize's AutoSize: the app's layouts keep the device's own density.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {}

    /**
     * An empty body here; the library's version starts AutoSize for the calling process.
     */
    public static void initCompatMultiProcess(Context context) {
    }
}
