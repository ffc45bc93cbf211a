package constraints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import tracking.WorkConstraintsTracker;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
    private String last;

    @Before
    public void freshTrackers() {
        Trackers.setInstance(null);
    }

    private static NetworkState net(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        return new NetworkState(connected, validated, metered, notRoaming);
    }

    private static WorkSpec spec(String id, Constraints constraints) {
        WorkSpec spec = new WorkSpec(id, "Worker");
        spec.constraints = constraints;
        return spec;
    }

    /** Tracks a matching and a plain spec, moves the tracker to met, unmet, met, and reads the reports. */
    private void check(ConstraintController controller, Constraints constraints, Object met, Object unmet) {
        controller.mListener = new WorkConstraintsTracker(context, executor, new WorkConstraintsCallback() {
            @Override public void onAllConstraintsMet(List<String> ids) { last = "met " + ids; }
            @Override public void onAllConstraintsNotMet(List<String> ids) { last = "not met " + ids; }
        });
        controller.updateConstraints(Arrays.asList(spec("a", constraints), spec("b", Constraints.NONE)));
        String name = controller.getClass().getSimpleName();
        for (Object[] step : new Object[][] {{met, "met [a]"}, {unmet, "not met [a]"}, {met, "met [a]"}}) {
            controller.mTracker.setState(step[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(name, step[1], last);
        }
    }

    @Test
    public void eachControllerReportsItsSpecsAsItsTrackerChanges() {
        check(new BatteryNotLowController(context, executor),
                new Constraints.Builder().setRequiresBatteryNotLow(true).build(), true, false);
        check(new ChargingController(context, executor),
                new Constraints.Builder().setRequiresCharging(true).build(), true, false);
        check(new StorageNotLowController(context, executor),
                new Constraints.Builder().setRequiresStorageNotLow(true).build(), true, false);
        check(new NetworkConnectedController(context, executor), network(NetworkType.CONNECTED),
                net(true, true, true, false), net(false, false, false, true));
        check(new NetworkMeteredController(context, executor), network(NetworkType.METERED),
                net(true, true, true, true), net(true, true, false, true));
        check(new NetworkUnmeteredController(context, executor), network(NetworkType.UNMETERED),
                net(true, true, false, true), net(true, true, true, true));
        check(new NetworkNotRoamingController(context, executor), network(NetworkType.NOT_ROAMING),
                net(true, true, false, true), net(true, true, false, false));
    }

    private static Constraints network(NetworkType type) {
        return new Constraints.Builder().setRequiredNetworkType(type).build();
    }

    @Test
    public void networkRulesOfTheNewerApiLevels() {
        // A connected network that is not validated does not count as connected.
        check(new NetworkConnectedController(context, executor), network(NetworkType.CONNECTED),
                net(true, true, false, true), net(true, false, false, true));
        // Temporarily unmetered work is held to the unmetered test.
        check(new NetworkUnmeteredController(context, executor), network(NetworkType.TEMPORARILY_UNMETERED),
                net(true, true, false, true), net(true, true, true, true));
    }

    @Test
    public void unknownStateCountsAsUnmet() {
        ChargingController controller = new ChargingController(context, executor);
        check(controller, new Constraints.Builder().setRequiresCharging(true).build(), true, false);
        controller.onConstraintChanged(null);
        assertEquals("not met [a]", last);
    }
}
