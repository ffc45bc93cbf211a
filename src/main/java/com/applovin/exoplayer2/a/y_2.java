/*
 * Wraps one object in n and serves it through four callback interfaces by casting it as each one
 * needs. The Task continuation handles a finished task. On success it resets the cache's held task
 * and deletes the storage file. It then passes the result's experiment array to b when b is
 * present, and returns whether the task succeeded. The success continuation returns an
 * already-completed task that holds the wrapped response.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import n9.e_2;
import n9.f_2;
import n9.j_2;

import org.json.JSONArray;
import org.json.JSONException;

public final class y_2 implements p_2.a_2, s_2.a_2, Continuation, SuccessContinuation {

    public final Object n;

    public y_2(Object obj) {
        this.n = obj;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object obj) {
        a_2.c0((b_2.a_2) this.n, (b_2) obj);
    }

    @Override // com.applovin.exoplayer2.h.s_2.a_2
    public s_2 createProgressiveMediaExtractor() {
        return u_2.a_2.b((l_2) this.n);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        m9.b_2 remoteConfig = (m9.b_2) this.n;
        Objects.requireNonNull(remoteConfig);
        boolean activated = false;
        if (task.isSuccessful()) {
            e_2 cache = remoteConfig.d;
            // Each lock is held only for its own update; the cache and the storage are locked one
            // after the other, never together.
            synchronized (cache) {
                cache.c = Tasks.forResult(null);
            }
            j_2 storage = cache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            // A successful task with a null result skips the experiment step but still reports
            // true.
            if (task.getResult() != null) {
                JSONArray experiments = ((f_2) task.getResult()).d;
                if (remoteConfig.b != null) {
                    try {
                        List<Map<String, String>> list = m9.b_2.c(experiments);
                        remoteConfig.b.d(list);
                    } catch (JSONException | AbtException ignored) {
                    }
                }
            }
            activated = true;
        }
        // True only when the task succeeded; a failed task returns false and touches neither the
        // cache nor the file.
        return Boolean.valueOf(activated);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        ConfigFetchHandler.a_2 fetchResponse = (ConfigFetchHandler.a_2) this.n;
        f_2 container = (f_2) obj;
        int[] array = ConfigFetchHandler.k;
        // The incoming value plays no part; the result is always the wrapped response.
        return Tasks.forResult(fetchResponse);
    }
}
