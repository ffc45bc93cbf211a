/*
 * Shared stateless click handler for the countdown circle; a tap only writes a log line.
 */
package app.ads;

import android.view.View;

import app.analytics.AdLog;

public final class SkipClickListener implements View.OnClickListener {
    public static final SkipClickListener INSTANCE = new SkipClickListener();

    @Override
    public final void onClick(View view) {
        AdLog.log("click skip btn...");
    }
}
