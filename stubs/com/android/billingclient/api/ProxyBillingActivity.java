// Stand-in for Play Billing's ProxyBillingActivity: the stand-in has no purchase screen to show.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once; Play Billing's shows the purchase screen.
        finish();
    }
}
