package adconfig;

/**
 * One ad source of a placement, as the ad config gives it.
 */
public final class AdSlotConfig {
    /** "admob" or "topon". */
    public String platform;
    /** The ad format: "adv_nav" (native), "int", "open" or "reward". */
    public String network;
    /** "open" for an app-open ad, "full" for a native ad shown full screen. */
    public String type;
    /** "big" for a big native layout. */
    public String size;
    public String scene;
    /** Higher loads first; 0 turns the source off. */
    public int priority;
    /** The network's ad unit (AdMob) or placement (TopOn) id. */
    public String placementId;

    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String toString() {
        // Log text only: platform/network/placementId and the priority. Type, size and scene are
        // left out.
        return platform + "/" + network + "/" + placementId + " priority " + priority;
    }
}
