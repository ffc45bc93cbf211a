// Stand-in for Firebase Remote Config's config file (n9.j_2): file b in the files of context a.
package n9;

import android.content.Context;

public class j_2 {
    public final Context a;
    public final String b;

    public j_2(Context context, String fileName) {
        a = context;
        b = fileName;
    }
}
