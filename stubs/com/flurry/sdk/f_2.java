// Stand-in for the Flurry SDK's session-info provider: publishes the session info it is given.
package com.flurry.sdk;

import app.analytics.SessionInfo;

public class f_2 extends v0_2<SessionInfo> {
    public f_2() {
        super("SessionInfoProvider");
    }
}
