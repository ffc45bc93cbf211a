package adconfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import common.AppContext;
import prefs.PreferencesStore;

/**
 * The ad config: the placements file that ships with the app (assets/ad_config.json), stored on the
 * first run and read by AdManager.
 */
public final class AdConfig {
    public static final String ASSET = "ad_config.json";
    public static final String KEY_CONFIG = "key_ads_config";

    private AdConfig() {
    }

    /**
     * Stores the shipped config as the app's ad config. The config has one form for every mode.
     */
    public static void loadConfig(int mode) throws Exception {
        String json = readAsset();
        // Parsed only to validate it. A malformed asset throws here, before the put, so the stored
        // config is not replaced by one that cannot parse.
        parse(json);
        // apply writes to disk in the background, but readPlaces in the same process already sees
        // the new value.
        PreferencesStore.getInstance().preferences.edit().putString(KEY_CONFIG, json).apply();
    }

    /**
     * The placements of the stored config, or of the shipped one when none is stored.
     */
    public static List<AdPlaceBean> readPlaces() throws Exception {
        String json = PreferencesStore.getInstance().preferences.getString(KEY_CONFIG, null);
        // The asset is the fallback only when nothing is stored. A stored config that fails to
        // parse throws instead.
        return parse(json != null ? json : readAsset());
    }

    static String readAsset() throws IOException {
        try (InputStream in = AppContext.get().getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Stops at end of stream, when read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decodes the whole file at once, so a multi-byte character split across two reads
            // stays intact.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * Each placement's sources come sorted by priority, highest first.
     */
    public static List<AdPlaceBean> parse(String json) throws Exception {
        // Missing places, id, sources, platform, network or placementId throws JSONException. The
        // optional keys keep the bean defaults, for example status 1 and countdownSeconds 5.
        JSONArray places = new JSONObject(json).getJSONArray("places");
        List<AdPlaceBean> result = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            AdPlaceBean place = new AdPlaceBean();
            place.id = p.getString("id");
            place.status = p.optInt("status", place.status);
            place.style = p.optInt("style", place.style);
            place.countdownSeconds = p.optInt("countdownSeconds", place.countdownSeconds);
            JSONArray sources = p.getJSONArray("sources");
            for (int j = 0; j < sources.length(); j++) {
                JSONObject s = sources.getJSONObject(j);
                AdSlotConfig source = new AdSlotConfig();
                source.platform = s.getString("platform");
                source.network = s.getString("network");
                // With no type given, type copies network: network "int" gives type "int".
                source.type = s.optString("type", source.network);
                source.size = s.optString("size", null);
                // A source with no priority gets 1 rather than the field's default of 0, so it
                // stays on.
                source.priority = s.optInt("priority", 1);
                source.placementId = s.getString("placementId");
                place.sources.add(source);
            }
            // The sort is stable, so sources with equal priority keep their file order. Priorities
            // 1, 3, 1 become 3, 1, 1.
            place.sources.sort((a, b) -> Integer.compare(b.priority, a.priority));
            result.add(place);
        }
        return result;
    }
}
