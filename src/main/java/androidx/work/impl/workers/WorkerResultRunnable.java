package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Holds one worker and one future for a single deferred run.
 */
public final class WorkerResultRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<ListenableWorker.Result> future;

    public WorkerResultRunnable(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> future) {
        this.worker = worker;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The test of mAreConstraintsUnmet and the chosen call happen while holding mLock, so other
        // code synchronizing on mLock sees both as one step.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
