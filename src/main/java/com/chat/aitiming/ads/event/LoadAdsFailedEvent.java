package com.chat.aitiming.ads.event;

/**
 * Posted on EventBus when every source of a placement failed to load.
 */
public final class LoadAdsFailedEvent {
    /**
     * Subscribers compare this with their own placement and ignore other placements.
     */
    public final String adPlaceId;

    public LoadAdsFailedEvent(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }
}
