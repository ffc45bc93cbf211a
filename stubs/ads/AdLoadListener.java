// Stand-in for Unity Ads' SCAR load listener (renamed): told when an ad has loaded.
package ads;

public interface AdLoadListener {
    void onAdLoaded();
}
