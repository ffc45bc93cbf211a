package ads;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adconfig.AdPlaceBean;
import adconfig.AdConfig;
import adloader.SyncAdLoader;
import ads2.AdObject;
import app.analytics.AdLog;
import callbacks.AdCallback;
import callbacks.RewardListener;
import common.AppContext;
import listeners.AdLoadListener;

/**
 * The ad manager: the placements of the ad config, a waterfall load per placement, and the loaded
 * ads it keeps until they are shown or expire. Subscribers get no ads.
 */
public final class AdManager {
    private static AdManager instance;

    public boolean debug;
    public int mode;
    /** The loaded ads not yet shown, oldest first. */
    public final List<AdObject> loadedAds = new ArrayList<>();
    /** The ad last handed to its network to show. */
    public AdObject showingAd;

    /**
     * Keeps config order, so load() starts the placements in the order the config lists them.
     */
    private final Map<String, AdPlaceBean> places = new LinkedHashMap<>();
    /**
     * Ids with a load under way. A second load of the same id only queues its listener.
     */
    private final Set<String> loadingPlaces = new HashSet<>();
    /**
     * Listeners waiting for a placement's next result. Each one hears success or failure once,
     * because the list is removed before delivery.
     */
    private final Map<String, List<AdLoadListener>> waitingListeners = new HashMap<>();
    /**
     * Weak, so holding it keeps no activity alive. get() may return null.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * synchronized covers only the creation of the single instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Reads the placements of the ad config.
     */
    public void init() {
        // Cleared first, so an unreadable config leaves no placements. The next getAdPlace or
        // load() then tries to read the config again.
        places.clear();
        try {
            for (AdPlaceBean place : AdConfig.readPlaces()) {
                places.put(place.id, place);
            }
        } catch (Exception e) {
            AdLog.error("ad config unreadable: " + e);
        }
    }

    public AdPlaceBean getAdPlace(String placeId) {
        if (places.isEmpty()) {
            init();
        }
        return places.get(placeId);
    }

    /**
     * Loads every placement of the config that has no ad ready.
     */
    public void load() {
        if (places.isEmpty()) {
            init();
        }
        // Iterates over a copy, so places may change while the loads start.
        for (String placeId : new ArrayList<>(places.keySet())) {
            load(placeId, false, null);
        }
    }

    /**
     * Loads a placement through its sources. An ad already cached goes to the listener at once
     * (fromCache true); while the placement loads already, the listener waits for that load.
     */
    public void load(String placeId, boolean skipBlockCheck, AdLoadListener listener) {
        // A cached ad is returned even when its placement has left the config or has status 0.
        AdObject cached = getCachedAd(placeId);
        if (cached != null) {
            if (listener != null) {
                listener.onLoadSuccess(cached, true);
            }
            return;
        }
        AdPlaceBean place = getAdPlace(placeId);
        if (place == null) {
            AdLog.warn("adPlaceId = " + placeId + " is not in the ad config");
            if (listener != null) {
                // An unknown placement fails with "-100", the same code used for a placement with
                // no sources.
                listener.onLoadFailed("-100");
            }
            return;
        }
        if (listener != null) {
            // Queued before the loading check, so a listener that arrives during a load still
            // hears that load's result.
            waitingListeners.computeIfAbsent(placeId, k -> new ArrayList<>()).add(listener);
        }
        if (isLoading(place)) {
            return;
        }
        SyncAdLoader loader = new SyncAdLoader(AppContext.get(), place, skipBlockCheck);
        loader.listener = new AdLoadListener() {
            @Override
            public void onLoadStart() {
                // onLoadStart goes to a copy and leaves the list in place, so the same listeners
                // still get the result.
                for (AdLoadListener waiting : new ArrayList<>(waiting(placeId, false))) {
                    waiting.onLoadStart();
                }
            }

            @Override
            public void onLoadSuccess(AdObject adObject, boolean fromCache) {
                // The list is taken out first, so a listener added during delivery waits for the
                // next load.
                for (AdLoadListener waiting : waiting(placeId, true)) {
                    waiting.onLoadSuccess(adObject, fromCache);
                }
            }

            @Override
            public void onLoadFailed(String errorCode) {
                for (AdLoadListener waiting : waiting(placeId, true)) {
                    waiting.onLoadFailed(errorCode);
                }
            }
        };
        // A place with no sources has nothing to load: it fails at once.
        if (loader.startLoad() == null) {
            loader.listener.onLoadFailed("-100");
        }
    }

    private List<AdLoadListener> waiting(String placeId, boolean take) {
        // With take true the list is removed, so each listener hears only one result. A missing
        // list gives an empty one.
        List<AdLoadListener> list = take ? waitingListeners.remove(placeId) : waitingListeners.get(placeId);
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Shows the placement's cached ad over the activity, reporting to the callback. Without a cached
     * ad the callback hears onAdFailed, unless loadIfMissing: then the placement loads and its ad
     * shows over the current activity once loaded. A callback that is also a RewardListener is
     * the one the ad rewards.
     */
    public boolean showAdForPlace(Activity activity, String placeId, boolean loadIfMissing, AdCallback callback) {
        AdObject ad = getCachedAd(placeId);
        if (ad == null) {
            // A subscriber, or a caller without loadIfMissing, fails with "-600" at once and
            // nothing loads.
            if (loadIfMissing && !status.NetworkUtils.isSubscribed()) {
                load(placeId, false, new AdLoadListener() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadSuccess(AdObject adObject, boolean fromCache) {
                        Activity current = currentActivity.get();
                        // Shows over the current activity, falling back to the caller's. Passing
                        // loadIfMissing false stops a second load if the ad is gone again.
                        showAdForPlace(current != null ? current : activity, placeId, false, callback);
                    }

                    @Override
                    public void onLoadFailed(String errorCode) {
                        if (callback != null) {
                            callback.onAdFailed(errorCode);
                        }
                    }
                });
            } else if (callback != null) {
                callback.onAdFailed("-600");
            }
            // Also false when a load was started, because the ad may still show later and report
            // through the callback.
            return false;
        }
        // Replaces any earlier callback on the ad. rewardListener changes only when the callback
        // is a RewardListener.
        ad.adCallback = callback;
        if (callback instanceof RewardListener) {
            ad.rewardListener = (RewardListener) callback;
        }
        return ad.showAd(activity);
    }

    /**
     * The first unexpired ad cached for the placement; none for a subscriber.
     */
    public AdObject getCachedAd(String placeId) {
        if (status.NetworkUtils.isSubscribed()) {
            return null;
        }
        updateCache();
        // loadedAds is oldest first, so the oldest unexpired ad for the placement is the one
        // returned.
        for (AdObject ad : loadedAds) {
            if (TextUtils.equals(ad.placeId, placeId)) {
                return ad;
            }
        }
        return null;
    }

    public boolean isAdReady(String placeId) {
        return getCachedAd(placeId) != null;
    }

    /**
     * Drops and releases the cached ads that expired.
     */
    public void updateCache() {
        Iterator<AdObject> it = loadedAds.iterator();
        while (it.hasNext()) {
            AdObject ad = it.next();
            if (!ad.isAvailable()) {
                it.remove();
                ad.prepare();
            }
        }
    }

    /**
     * Called with an ad just before it shows: it leaves the cache, so the next load fetches another.
     */
    public void setShowingAd(AdObject ad) {
        showingAd = ad;
        // Once removed, a later getCachedAd cannot return the same ad again.
        loadedAds.remove(ad);
    }

    public boolean isLoading(AdPlaceBean place) {
        return loadingPlaces.contains(place.id);
    }

    public void setLoading(AdPlaceBean place, boolean loading) {
        if (loading) {
            loadingPlaces.add(place.id);
        } else {
            loadingPlaces.remove(place.id);
        }
    }

    /**
     * A placement loads unless the user subscribed or the config turned it off.
     */
    public boolean canLoad(AdPlaceBean place) {
        return !status.NetworkUtils.isSubscribed() && place.status != 0;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
