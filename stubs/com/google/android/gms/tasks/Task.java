// Stand-in for Google Play services tasks' Task: a result or an exception that arrives once.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> onComplete = new ArrayList<>();

    final boolean complete(TResult value, Exception error) {
        List<Runnable> callbacks;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            callbacks = new ArrayList<>(onComplete);
            onComplete.clear();
        }
        for (Runnable callback : callbacks) callback.run();
        return true;
    }

    final void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                onComplete.add(r);
                return;
            }
        }
        r.run();
    }

    /**
     * This stub has no cancellation: a task is pending, successful or failed.
     */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Play services throws RuntimeExecutionException here; this stub throws a plain
        // RuntimeException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                Task<R> inner = continuation.then(this);
                inner.whenComplete(() -> next.complete(inner.result, inner.exception));
            } catch (Exception e) {
                next.complete(null, e);
            }
        }));
        return next;
    }
}
