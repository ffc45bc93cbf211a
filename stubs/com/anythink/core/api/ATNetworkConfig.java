// Stand-in for TopOn's ATNetworkConfig: the networks to start with the SDK.
package com.anythink.core.api;

import java.util.ArrayList;
import java.util.List;

public final class ATNetworkConfig {
    final List<ATInitConfig> initConfigs;

    private ATNetworkConfig(List<ATInitConfig> initConfigs) {
        this.initConfigs = initConfigs;
    }

    public static final class Builder {
        private List<ATInitConfig> list = new ArrayList<>();

        public Builder withInitConfigList(List<ATInitConfig> configs) {
            list = new ArrayList<>(configs);
            return this;
        }

        public ATNetworkConfig build() {
            return new ATNetworkConfig(list);
        }
    }
}
