package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import executor.TaskExecutor;
import model.WorkSpec;
import trackers.Trackers;

public final class BatteryNotLowController extends ConstraintController {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }

    @Override
    public final boolean isConstrained(@NonNull Object value) {
        return !((Boolean) value).booleanValue();
    }
}
