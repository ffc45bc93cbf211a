// Stand-in for the Flurry SDK's app-state provider: publishes the app state changes it is given.
package com.flurry.sdk;

import app.analytics.StateChangeEvent;

public class w0_2 extends v0_2<StateChangeEvent> {
    public w0_2() {
        super("AppStateChangeProvider");
    }
}
