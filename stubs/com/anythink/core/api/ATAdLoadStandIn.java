// Stand-in helper shared by TopOn's ad objects.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.Consumer;

// One load per request, reported to the source-status listener and then to onLoaded, or as a
// failure when no placement id was given.
public abstract class ATAdLoadStandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String placementId;
    protected ATAdSourceStatusListener sourceListener;
    protected boolean ready;

    protected ATAdLoadStandIn(String placementId) {
        this.placementId = placementId;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceListener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    protected final ATAdInfo info() {
        return new ATAdInfo(placementId);
    }

    protected final void startLoad(Runnable onLoaded, Consumer<AdError> onFailed) {
        MAIN.post(() -> {
            ATAdSourceStatusListener listener = sourceListener;
            if (listener != null) listener.onAdSourceAttempt(info());
            // Any non-empty placement id fills; TopOn fails unknown placements.
            if (placementId == null || placementId.isEmpty()) {
                AdError error = new AdError("1", "placement id is empty");
                if (listener != null) listener.onAdSourceLoadFail(info(), error);
                onFailed.accept(error);
            } else {
                ready = true;
                if (listener != null) listener.onAdSourceLoadFilled(info());
                onLoaded.run();
            }
        });
    }
}
