package store;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The owner that a BroadcastObserver is created for (its first constructor argument), and the query
 * info that the SCAR loader keeps per ad unit id.
 */
public class QueryInfoStore {
  /**
   * A concurrent map, safe from any thread; a null id or null info throws NullPointerException,
   * and get returns null for an unknown id.
   */
  private final ConcurrentHashMap<String, Object> queryInfos = new ConcurrentHashMap<>();

  public Object get(String adUnitId) {
    return queryInfos.get(adUnitId);
  }

  public void put(String adUnitId, Object queryInfo) {
    queryInfos.put(adUnitId, queryInfo);
  }
}
