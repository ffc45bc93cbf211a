// Stand-in for Firebase Remote Config's config cache (n9.e_2): c is the cached task, b the file behind it.
package n9;

import com.google.android.gms.tasks.Task;

public class e_2 {
    public Task c;
    public final j_2 b;

    public e_2(j_2 storage) {
        b = storage;
    }
}
