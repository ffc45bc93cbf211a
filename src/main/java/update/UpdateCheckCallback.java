package update;

import com.google.android.play.core.appupdate.a_2;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.sanojpunchihewa.updatemanager.UpdateManager;

/**
 * The main screen's update check: an available update starts the update flow in the manager's
 * mode, and an update already downloaded (install status 11) is installed.
 */
public final class UpdateCheckCallback implements OnSuccessListener<a_2> {
    public final UpdateManager manager;

    public UpdateCheckCallback(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(a_2 info) {
        // Checked first: when an update is available a new flow starts, even if another is already
        // downloaded.
        if (info.updateAvailability() == a_2.UPDATE_AVAILABLE) {
            // The flow's result comes back to manager.activity under request code 781.
            manager.u.startUpdateFlowForResult(info, manager.t, manager.activity, 781);
        } else if (info.l() == 11) {
            UpdateManager.g(manager);
        }
    }
}
