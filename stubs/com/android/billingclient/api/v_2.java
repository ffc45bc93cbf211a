// Stand-in for Play Billing's internal v_2 (the connection to the billing service).
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

// Reports the setup result to its listener as the service connects or goes away.
public final class v_2 implements ServiceConnection {
    private final BillingClientImpl client;
    private final g_2 listener;

    public v_2(BillingClientImpl client, g_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        listener.a(x_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}
