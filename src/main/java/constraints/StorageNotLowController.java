package constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import executor.TaskExecutor;
import model.WorkSpec;
import trackers.Trackers;

public final class StorageNotLowController extends ConstraintController {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow;
    }

    @Override
    public final boolean isConstrained(@NonNull Object value) {
        return !((Boolean) value).booleanValue();
    }
}
