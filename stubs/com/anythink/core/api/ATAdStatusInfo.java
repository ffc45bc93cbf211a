// Stand-in for TopOn's ATAdStatusInfo.
package com.anythink.core.api;

public final class ATAdStatusInfo {
    private final boolean ready;

    public ATAdStatusInfo(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
