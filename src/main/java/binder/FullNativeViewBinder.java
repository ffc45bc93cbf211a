package binder;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.chat.aitiming.ads.R$id;

/**
 * Fills a full-screen ad_native_topon layout with a TopOn native ad's assets and registers its close
 * button.
 */
public final class FullNativeViewBinder {
    private FullNativeViewBinder() {
    }

    public static void bind(Context context, ATNativeMaterial material, View root, ATNativePrepareExInfo info, int theme) {
        // Uses the same texts, colours and click views as the big layout, but leaves the media
        // view alone.
        BigNativeViewBinder.bindAssets(context, material, root, info, theme);
        View close = root.findViewById(R$id.ad_native_close);
        // When the layout has no close view, none is registered. The texts are still bound.
        if (close != null) {
            info.setCloseView(close);
        }
    }
}
