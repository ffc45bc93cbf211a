package tracking;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import constraints.ConstraintController;

/**
 * WorkManager's constraints tracker as the listener that the constraints/ controllers report
 * their met and not-met ids to.
 */
public class WorkConstraintsTracker extends androidx.work.impl.constraints.WorkConstraintsTracker
        implements ConstraintController.ConstraintListener {
    public WorkConstraintsTracker(@NonNull Context context, @NonNull TaskExecutor taskExecutor,
                                  @Nullable WorkConstraintsCallback callback) {
        // Only forwards to WorkManager's tracker; callback may be null, as the superclass allows.
        super(context, taskExecutor, callback);
    }
}
