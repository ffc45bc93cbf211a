/*
 * Applies WorkManager's battery-charging tracker to work specs that require charging; a false
 * reading marks them as not met.
 */
package constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class ChargingController extends ConstraintController {
    public ChargingController(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        // Selects only specs that declare the charging requirement.
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public final boolean isConstrained(@NonNull Object value) {
        // The tracker reports a Boolean; false, meaning not charging, keeps the specs constrained.
        return !((Boolean) value).booleanValue();
    }
}
