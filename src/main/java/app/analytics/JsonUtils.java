package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * One key per entry; a null map gives an empty object.
     */
    public static JSONObject mapToJson(Map<String, String> map) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A null value makes JSONObject.put remove the key, so such entries are absent
                // from the result.
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        }
        return jsonObject;
    }
}
