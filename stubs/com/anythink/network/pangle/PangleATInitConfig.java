// Stand-in for TopOn's Pangle init config (the stand-in's Pangle needs no start-up).
package com.anythink.network.pangle;

import com.anythink.core.api.ATInitConfig;

public final class PangleATInitConfig extends ATInitConfig {
    public PangleATInitConfig(String appId) {
    }
}
