// Stand-in for Unity Ads' SCAR signal collector (renamed): query info per ad unit, kept in a store.
package signals;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import store.QueryInfoStore;

public class QuerySignalProvider {
    private final QueryInfoStore store;

    public QuerySignalProvider(QueryInfoStore store) {
        this.store = store;
    }

    /** Makes and stores query info for each ad unit, then hands the listener each unit's query. */
    public void getSignals(Context context, String[] interstitialIds, String[] rewardedIds, SignalsListener listener) {
        // Built synchronously here; Unity Ads waits on asynchronous QueryInfo.generate calls
        // instead.
        Map<String, String> signals = new HashMap<>();
        collect("interstitial", interstitialIds, signals);
        collect("rewarded", rewardedIds, signals);
        listener.onSignalsCollected(signals);
    }

    private void collect(String format, String[] adUnitIds, Map<String, String> signals) {
        for (String adUnitId : adUnitIds) {
            QueryInfo info = new QueryInfo(format + ":" + adUnitId);
            store.put(adUnitId, info);
            signals.put(adUnitId, info.getQuery());
        }
    }

    public interface SignalsListener {
        void onSignalsCollected(Map<String, String> signals);
    }
}
