// Stand-in for TopOn's ATAdInfo.
package com.anythink.core.api;

// The stand-in's ads come from no mediated network (firm 0) and carry no price.
public final class ATAdInfo {
    public final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Always 0; TopOn reports the filling network's id.
     */
    public int getNetworkFirmId() {
        return 0;
    }

    public double getEcpm() {
        return 0d;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", networkFirmId=0}";
    }
}
