// Stand-in for Unity Ads' SCAR ad metadata (renamed): the ad unit to load.
package ads;

public class AdUnitInfo {
    public final String adUnitId;

    public AdUnitInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
