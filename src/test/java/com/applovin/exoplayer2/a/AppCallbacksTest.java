/*
 * Checks, through the completion source handed to n0_2, that its then call passes a successful
 * task's result and a failed task's exception on, and that an unfinished task leaves the source
 * open.
 */
package com.applovin.exoplayer2.a;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppCallbacksTest {
    @Test
    public void thenCopiesResultOrExceptionAndLeavesCancelledPending() throws Exception {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        new n0_2(ok).then(Tasks.forResult("r"));
        // getResult succeeds only once the source is complete, so this also shows it was
        // completed.
        assertEquals("r", ok.getTask().getResult());

        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Exception e = new Exception("x");
        failed.trySetException(e);
        TaskCompletionSource<Object> copy = new TaskCompletionSource<>();
        new n0_2(copy).then(failed.getTask());
        // assertSame shows the same exception object is passed on, not a wrapper.
        assertSame(e, copy.getTask().getException());

        // A cancelled task is neither successful nor failed.
        TaskCompletionSource<Object> pending = new TaskCompletionSource<>();
        new n0_2(pending).then(new Task<>());
        // trySetResult returns true only if nothing completed the source before.
        assertTrue(pending.trySetResult("later"));
    }
}
