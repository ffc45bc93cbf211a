/*
 * Adds a notification key and its enabled flag to the JSON that the base frame produces.
 */
package app.analytics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationStatusEvent extends ReportFrame {
    public final String notificationKey;
    public final boolean notificationEnabled;

    public NotificationStatusEvent(@NonNull String notificationKey, boolean notificationEnabled) {
        this.notificationKey = notificationKey;
        this.notificationEnabled = notificationEnabled;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = super.toJson();
        // The key is left out when it is null or empty, while the enabled flag is always written,
        // so readers must treat the key as optional.
        if (!TextUtils.isEmpty(notificationKey)) {
            jsonObject.put("fl.notification.key", notificationKey);
        }
        jsonObject.put("fl.notification.enabled", notificationEnabled);
        return jsonObject;
    }
}
