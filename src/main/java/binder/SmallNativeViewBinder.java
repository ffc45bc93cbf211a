package binder;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;

/**
 * Fills the small ad_native_topon layout (no media) with a TopOn native ad's assets.
 */
public final class SmallNativeViewBinder {
    private SmallNativeViewBinder() {
    }

    public static void bind(Context context, ATNativeMaterial material, View root, ATNativePrepareExInfo info, int theme) {
        // Unlike BigNativeViewBinder.bind, this does not change the media view's visibility.
        BigNativeViewBinder.bindAssets(context, material, root, info, theme);
    }
}
