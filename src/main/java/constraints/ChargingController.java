package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import executor.TaskExecutor;
import model.WorkSpec;
import trackers.Trackers;

public final class ChargingController extends ConstraintController {
    public ChargingController(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).chargingTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging;
    }

    @Override
    public final boolean isConstrained(@NonNull Object value) {
        return !((Boolean) value).booleanValue();
    }
}
