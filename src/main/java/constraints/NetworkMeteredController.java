/*
 * Applies the network-state tracker to work specs that require a metered network, relaxing the
 * check on older platforms.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NetworkMeteredController extends ConstraintController {
    /**
     * The log tag used for the pre-API-26 debug message below.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        // Only specs whose required network type is METERED are matched.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(@NonNull Object value) {
        NetworkState state = (NetworkState) value;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, the network must be both connected and metered.
            return !state.isConnected() || !state.isMetered();
        }
        Logger.get().debug(TAG, "Metered network constraint is not checked before API 26, only the connected state.");
        // Before API 26, metering is not checked, so any connected network satisfies the
        // constraint.
        return !state.isConnected();
    }
}
