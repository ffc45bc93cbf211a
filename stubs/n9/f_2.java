// Stand-in for Firebase Remote Config's config container (n9.f_2): d holds its A/B experiments.
package n9;

import org.json.JSONArray;

public class f_2 {
    public final JSONArray d;

    public f_2(JSONArray experiments) {
        d = experiments;
    }
}
