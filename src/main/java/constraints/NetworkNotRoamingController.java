package constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import executor.TaskExecutor;
import logging.Logger;
import model.WorkSpec;
import trackers.Trackers;
import tracking.NetworkState;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(@NonNull Object value) {
        NetworkState state = (NetworkState) value;
        // Passes only when connected and not roaming. Unlike the connected and metered checks,
        // this does not depend on API level.
        return !state.isConnected || !state.isNotRoaming;
    }
}
