package adloader;

import androidx.annotation.NonNull;

import ads2.AdObject;
import listeners.AdLoadListener;

/**
 * 适配器回调转 SyncAdLoader：TopOn Native 成功转 onLoadSuccess。
 * 失败转 onLoadFailed，保持事件语义清晰。
 */
public final class TopOnNativeLoadForwarder implements AdLoadListener {
    public final SyncAdLoader loader;

    public TopOnNativeLoadForwarder(SyncAdLoader loader) {
        this.loader = loader;
    }

    /**
     * No-op because SyncAdLoader.startLoad already fires onLoadStart on its own listener.
     */
    @Override
    public void onLoadStart() {
        // no-op
    }

    @Override
    public void onLoadSuccess(@NonNull AdObject adObject, boolean fromCache) {
        // The fromCache flag is ignored; the loader caches the ad and notifies its own listener.
        SyncAdLoader.onLoadSuccess(loader, adObject);
    }

    @Override
    public void onLoadFailed(String errorCode) {
        // Advances the loader's waterfall to the next source, or ends it.
        loader.onLoadFailed(errorCode);
    }
}
