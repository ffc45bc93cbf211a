package listeners;

import ads2.AdObject;

/**
 * Told how a load of an ad placement (or of one of its sources) went.
 */
public interface AdLoadListener {
    void onLoadStart();

    /**
     * fromCache is true when the ad was already cached and no load ran.
     */
    void onLoadSuccess(AdObject adObject, boolean fromCache);

    /**
     * Ends a load that brought no ad; errorCode is text, not a number.
     */
    void onLoadFailed(String errorCode);
}
