package com.chat.aitiming.ads.event;

/**
 * Posted on EventBus when a placement has loaded an ad.
 */
public final class LoadAdsSuccessEvent {
    /**
     * Subscribers compare this with their own placement and ignore other placements.
     */
    public final String adPlaceId;

    public LoadAdsSuccessEvent(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }
}
