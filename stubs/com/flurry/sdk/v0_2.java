// Stand-in for the Flurry SDK's provider base: keeps subscribers, publishes values to them, runs tasks.
package com.flurry.sdk;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.analytics.BackgroundTask;
import app.analytics.Callback;

public class v0_2<T> extends r0_2 {
    public final Set<Callback<T>> subscribers = new CopyOnWriteArraySet<>();

    public v0_2(String name) {
        super(name, null, true);
    }

    /** Subscribes the callback to every later value. */
    public void k(Callback<T> callback) {
        if (callback != null) {
            subscribers.add(callback);
        }
    }

    /** Publishes the value to the subscribers, on this provider's thread after the tasks before it. */
    public void j(T value) {
        e(() -> {
            for (Callback<T> callback : subscribers) {
                callback.onUpdate(value);
            }
        });
    }

    /** Runs the task on this provider's thread; a task that throws is logged and dropped. */
    public void d(BackgroundTask task) {
        e(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Log.w(name, "Task failed", e);
            }
        });
    }
}
