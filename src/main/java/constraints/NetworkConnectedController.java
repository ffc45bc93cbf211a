package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import executor.TaskExecutor;
import model.WorkSpec;
import trackers.Trackers;
import tracking.NetworkState;

public final class NetworkConnectedController extends ConstraintController {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(@NonNull Object value) {
        NetworkState state = (NetworkState) value;
        // From API 26 the connection must also be validated; on older levels being connected is
        // enough.
        return Build.VERSION.SDK_INT >= 26 ? !state.isConnected || !state.isValidated : !state.isConnected;
    }
}
