package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Holds one worker and one future for a single deferred run.
 */
public final class WorkerResultRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<ListenableWorker.Result> future;

    public WorkerResultRunnable(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture<ListenableWorker.Result> future) {
        worker = constraintTrackingWorker;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = worker;
        ListenableFuture<ListenableWorker.Result> future = this.future;
        // The test of mAreConstraintsUnmet and the chosen call happen while holding mLock, so other
        // code synchronizing on mLock sees both as one step.
        synchronized (constraintTrackingWorker.mLock) {
            if (constraintTrackingWorker.mAreConstraintsUnmet) {
                constraintTrackingWorker.setFutureRetry();
            } else {
                constraintTrackingWorker.mFuture.setFuture(future);
            }
        }
    }
}
