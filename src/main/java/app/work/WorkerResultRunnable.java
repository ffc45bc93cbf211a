package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.WorkerFuture;

/**
 * Holds one worker and one future for a single deferred run.
 */
public final class WorkerResultRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final WorkerFuture future;

    public WorkerResultRunnable(ConstraintTrackingWorker constraintTrackingWorker, WorkerFuture future) {
        worker = constraintTrackingWorker;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = worker;
        WorkerFuture future = this.future;
        // The test of z and the chosen call happen while holding y, so other code synchronizing on
        // y sees both as one step.
        synchronized (constraintTrackingWorker.y) {
            if (constraintTrackingWorker.z) {
                constraintTrackingWorker.c();
            } else {
                constraintTrackingWorker.A.m(future);
            }
        }
    }
}
