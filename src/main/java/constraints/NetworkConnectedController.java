/*
 * Applies the network-state tracker to work specs that require a connected network.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NetworkConnectedController extends ConstraintController {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        // Only the CONNECTED network type is matched; the other network types have their own
        // controllers.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(@NonNull Object value) {
        NetworkState state = (NetworkState) value;
        // On API 26 and later, the network must be connected and validated; earlier, being
        // connected is enough. E.g. connected but unvalidated on API 30 counts as constrained.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? !state.isConnected() || !state.isValidated() : !state.isConnected();
    }
}
