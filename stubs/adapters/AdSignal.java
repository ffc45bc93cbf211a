// Stand-in for Unity Ads' SCAR event (renamed) that the adapter's error handler takes.
package adapters;

public class AdSignal {
}
