package constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.NetworkType;

import executor.TaskExecutor;
import logging.Logger;
import model.WorkSpec;
import trackers.Trackers;
import tracking.NetworkState;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(@NonNull Object value) {
        NetworkState state = (NetworkState) value;
        // From API 26 the network must be connected and metered. Below that, meteredness is not
        // checked and any connection passes; the debug log runs only in that case.
        if (Build.VERSION.SDK_INT >= 26) {
            return !state.isConnected || !state.isMetered;
        }
        Logger.get().debug();
        return !state.isConnected;
    }
}
