// Stand-in for Firebase Remote Config (m9.b_2): d is the activated configs' cache, b the A/B testing it reports to.
package m9;

import com.google.firebase.abt.FirebaseABTesting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import n9.e_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public final e_2 d;
    public final FirebaseABTesting b;

    public b_2(e_2 activatedCache, FirebaseABTesting abTesting) {
        d = activatedCache;
        b = abTesting;
    }

    // c turns a JSON array of experiment objects into string maps.
    public static List<Map<String, String>> c(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject object = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
