/*
 * Applies WorkManager's battery-not-low tracker to work specs that require it; a false reading
 * marks those specs as not met.
 */
package constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class BatteryNotLowController extends ConstraintController {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        // Only specs that declare the battery-not-low requirement are collected into the base
        // class's matchingIds.
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public final boolean isConstrained(@NonNull Object value) {
        // The tracker's value is a Boolean, and false means the battery is low, so the constraint
        // is unmet.
        return !((Boolean) value).booleanValue();
    }
}
