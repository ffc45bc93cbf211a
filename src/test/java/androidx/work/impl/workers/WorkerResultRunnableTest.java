package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class WorkerResultRunnableTest {
    private Result runWith(boolean constraintsUnmet, Result delegateResult) throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(),
                new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                        new WorkerParameters.RuntimeExtras(), 0, new SynchronousExecutor(),
                        new WorkManagerTaskExecutor(new SynchronousExecutor()),
                        WorkerFactory.getDefaultWorkerFactory(), null, null));
        worker.mAreConstraintsUnmet = constraintsUnmet;
        SettableFuture<Result> delegateFuture = SettableFuture.create();
        delegateFuture.set(delegateResult);
        new WorkerResultRunnable(worker, delegateFuture).run();
        return worker.mFuture.get();
    }

    @Test
    public void retriesWhenConstraintsBecameUnmetElseHandsTheDelegateResultOn() throws Exception {
        Result success = Result.success(new Data.Builder().putInt("n", 7).build());
        assertEquals(Result.retry(), runWith(true, success));
        assertEquals(success, runWith(false, success));
    }
}
