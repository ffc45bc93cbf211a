// Stand-in for the Remote Config activation step merged into AppLovin's l_2.
package com.applovin.impl.mediation.debugger.ui.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import configdata.ConfigSnapshot;
import remoteconfig.RemoteConfigClient;

// Once both caches answered, a fetched config becomes the activated one (true), else nothing
// changes (false).
public final class l_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final RemoteConfigClient client;
    private final Task<ConfigSnapshot> fetched;

    public l_2(RemoteConfigClient client, Task<ConfigSnapshot> fetched, Task<ConfigSnapshot> activated) {
        this.client = client;
        this.fetched = fetched;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        // Unlike Firebase, the activated config is never compared, so an older fetch still
        // activates.
        if (!fetched.isSuccessful() || fetched.getResult() == null) return Tasks.forResult(false);
        client.activatedCache.put(fetched.getResult());
        return Tasks.forResult(true);
    }
}
