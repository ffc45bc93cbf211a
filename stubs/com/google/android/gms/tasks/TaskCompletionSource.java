// Stand-in for Google Play services tasks' TaskCompletionSource: completes its task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null);
    }

    public boolean trySetException(Exception e) {
        return task.complete(null, e);
    }
}
