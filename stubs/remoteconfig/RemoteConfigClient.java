// Stand-in for Firebase Remote Config's client (renamed package).
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import configdata.ConfigSnapshot;

// The fetched and activated config caches and the executor it works on.
public class RemoteConfigClient {
    public final Cache fetchedCache = new Cache();
    public final Cache activatedCache = new Cache();
    /**
     * Runs work inline, unlike Firebase's background executor.
     */
    public Executor executor = Runnable::run;

    public static final class Cache {
        private volatile Task<ConfigSnapshot> task = Tasks.forResult(null);

        public Task<ConfigSnapshot> get() {
            return task;
        }

        public void put(ConfigSnapshot snapshot) {
            task = Tasks.forResult(snapshot);
        }
    }
}
