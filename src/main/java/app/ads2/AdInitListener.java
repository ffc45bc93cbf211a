/*
 * Marks the app's ad layer as initialized once the ads SDK reports completion, then calls the
 * app's init listener if one is set. The listener keeps the app instance given at construction and
 * writes its isAdsInitialized flag directly, so the flag is already true when the callback fires.
 */
package app.ads2;

import com.chat.aitiming.app.MyApp;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final MyApp app;

    public AdInitListener(MyApp app) {
        this.app = app;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initResult) {
        MyApp app = this.app;
        // Both null checks throw before any state changes, so a null app or a null result leaves
        // isAdsInitialized untouched.
        Intrinsics.checkNotNullParameter(app, "this$0");
        Intrinsics.checkNotNullParameter(initResult, "initResult");
        app.isAdsInitialized = true;
        if (app.initListener != null) {
            app.initListener.onInitSuccess();
        }
        Map<String, AdapterStatus> statusMap = initResult.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(statusMap, "initResult.adapterStatusMap");
        for (Map.Entry<String, AdapterStatus> statusEntry : statusMap.entrySet()) {
            String className = statusEntry.getKey();
            AdapterStatus status = statusEntry.getValue();
            Objects.toString(status.getInitializationState());
        }
    }
}
