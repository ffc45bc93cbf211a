// Stand-in for Play Billing's internal e0_2 (the purchases-update broadcast manager).
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

// a is the context, b the receiver (b.a registers it). No Play Store sends it anything here.
public final class e0_2 {
    public final Context a;
    public final Receiver b = new Receiver();

    e0_2(Context context) {
        this.a = context;
    }

    public static final class Receiver extends BroadcastReceiver {
        private boolean registered;

        public void a(Context context, IntentFilter filter) {
            if (!registered) {
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        /**
         * Ignores intents; Play Billing's passes purchase updates on.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
