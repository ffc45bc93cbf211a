/*
 * Publishes the default time zone ID, such as America/New_York, to subscribers whenever the system
 * broadcasts a time zone change.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.TimeZone;

import common.AppContext;

public final class TimeZoneProvider extends com.flurry.sdk.v0_2<String> {
    public final class TimeZoneChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The default zone is read fresh on each broadcast, and the new ID is passed to the
            // provider's j.
            j(TimeZone.getDefault().getID());
        }
    }

    public static final class TimeZoneTask extends ExecutableTask {
        @Override
        public final void execute() throws Exception {
            // Sends the ID to this one callback only, so existing subscribers are not notified
            // again.
            callback.onUpdate(TimeZone.getDefault().getID());
        }

        private final Callback<String> callback;

        public TimeZoneTask(Callback<String> callback) {
            this.callback = callback;
        }
    }

    public TimeZoneProvider() {
        super("TimeZoneProvider");
        this.timeZoneReceiver = new TimeZoneChangeReceiver();
        Context context = AppContext.context;
        IntentFilter intentFilter = new IntentFilter("android.intent.action.TIMEZONE_CHANGED");
        // Without an app context no receiver is registered, so zone changes are never published
        // and only new subscribers get the current ID.
        if (context != null) {
            context.registerReceiver(this.timeZoneReceiver, intentFilter);
        }
    }

    // A new subscriber also receives the current zone right away.
    @Override
    public final void k(Callback<String> callback) {
        super.k(callback);
        d(new TimeZoneTask(callback));
    }

    public TimeZoneChangeReceiver timeZoneReceiver;
}
