/*
 * Robolectric tests of WorkManager internals together with app-side classes: the constraint
 * controllers, the exact-alarm scheduler, the foreground notify, cancel and track tasks, and the
 * constraint-tracking worker's result step. Set-up drops the shared Trackers, builds a
 * WorkManagerImpl whose configuration and task executors are synchronous, installs it as the
 * delegate, and stores specs "a", "b" and "c". Because background work runs inline, asserts mostly
 * follow the calls directly, with the main looper idled where trackers or services post to it.
 */
package androidx.work.impl.foreground;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.NetworkType;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemalarm.AlarmScheduler;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.WorkerResultRunnable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import constraints.*;
import tracking.WorkConstraintsTracker;
import work.foreground.CancelNotificationTask;
import work.foreground.NotifyTask;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Wrapping a SynchronousExecutor makes background work run on the calling thread, so database
     * and tracker work is finished when each call returns.
     */
    private final TaskExecutor executor = new WorkManagerTaskExecutor(new SynchronousExecutor());
    private WorkManagerImpl workManager;
    private WorkDatabase database;
    /**
     * last holds the newest callback message from check; checks numbers check's calls so each call
     * gets a new spec id.
     */
    private String last;
    private int checks;

    @Before
    public void setUp() {
        // Clearing the shared instance makes the next Trackers.getInstance build trackers on this
        // test's executor.
        Trackers.setInstance(null);
        workManager = new WorkManagerImpl(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build(), executor, true);
        // Set as the delegate so code that looks up the WorkManagerImpl statically gets this
        // instance and its database.
        WorkManagerImpl.setDelegate(workManager);
        database = workManager.getWorkDatabase();
        // Stored so the alarm test can give these specs system ids and the track task can find
        // "a".
        for (String id : new String[] {"a", "b", "c"}) {
            database.workSpecDao().insertWorkSpec(new WorkSpec(id, "Worker"));
        }
    }

    private static NetworkState net(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        return new NetworkState(connected, validated, metered, notRoaming);
    }

    private static Constraints.Builder needs() {
        return new Constraints.Builder();
    }

    private static Constraints.Builder on(NetworkType type) {
        return needs().setRequiredNetworkType(type);
    }

    /** Moves the tracker of a matching and a plain spec to met, unmet, met. */
    private void check(ConstraintController controller, Constraints.Builder constraints, Object met, Object unmet) {
        // A new tracker per call so each controller reports into this test's callback, which
        // records the message together with the ids.
        controller.mListener = new WorkConstraintsTracker(context, executor, new WorkConstraintsCallback() {
            @Override public void onAllConstraintsMet(List<String> ids) { last = "met " + ids; }
            @Override public void onAllConstraintsNotMet(List<String> ids) { last = "not met " + ids; }
        });
        // Ids w1, w2 and so on keep one call's spec apart from the specs of earlier calls.
        String id = "w" + ++checks;
        WorkSpec spec = new WorkSpec(id, "Worker");
        spec.constraints = constraints.build();
        // The plain spec has no constraints, so the reported id lists should hold only the
        // matching spec.
        controller.updateConstraints(List.of(spec, new WorkSpec("plain", "Worker")));
        // Example: with met true and unmet false the tracker goes true, false, true, and last must
        // read "met [w1]", "not met [w1]", "met [w1]".
        for (Object[] step : new Object[][] {{met, "met"}, {unmet, "not met"}, {met, "met"}}) {
            controller.mTracker.setState(step[0]);
            // Idled so any callback posted to the main looper has run before last is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The controller's class name labels a failing step.
            assertEquals(controller.getClass().getSimpleName(), step[1] + " [" + id + "]", last);
        }
        // An unknown state counts as unmet.
        controller.onConstraintChanged(null);
        assertEquals("not met [" + id + "]", last);
        // Without a matching spec it reports nothing more and leaves the shared tracker.
        controller.updateConstraints(List.of());
    }

    @Test
    public void eachConstraintControllerReportsItsSpecsAsItsTrackerChanges() {
        // For these boolean trackers, true is met and false is unmet.
        check(new BatteryNotLowController(context, executor), needs().setRequiresBatteryNotLow(true), true, false);
        check(new StorageNotLowController(context, executor), needs().setRequiresStorageNotLow(true), true, false);
        check(new ChargingController(context, executor), needs().setRequiresCharging(true), true, false);
        // From API 26 a connected network must also be validated.
        check(new NetworkConnectedController(context, executor), on(NetworkType.CONNECTED),
                net(true, true, true, false), net(true, false, false, true));
        // Metered needs a connected, validated, metered network; the unmet state differs only in
        // being unmetered.
        check(new NetworkMeteredController(context, executor), on(NetworkType.METERED),
                net(true, true, true, true), net(true, true, false, true));
        // Unmetered needs a network that is not metered; the unmet state is the same network with
        // metered set.
        check(new NetworkUnmeteredController(context, executor), on(NetworkType.UNMETERED),
                net(true, true, false, true), net(true, true, true, true));
        // TEMPORARILY_UNMETERED is handled by the unmetered controller here; its unmet state is a
        // network that is neither connected nor validated.
        check(new NetworkUnmeteredController(context, executor), on(NetworkType.TEMPORARILY_UNMETERED),
                net(true, true, false, false), net(false, false, false, true));
        // The not-roaming states differ only in the last flag.
        check(new NetworkNotRoamingController(context, executor), on(NetworkType.NOT_ROAMING),
                net(true, true, false, true), net(true, true, false, false));
    }

    /** "workSpecId@triggerAt" of each exact wake-up alarm. */
    private Set<String> workAlarms() {
        // A sorted set, so a failing comparison lists the alarms in a stable order.
        Set<String> alarms = new TreeSet<>();
        for (ScheduledAlarm alarm : shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // The saved intent is the one the alarm's PendingIntent was built from.
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Only wake-up alarms carrying a work-spec id are counted, so other alarms the app
            // sets do not affect the comparison.
            if (alarm.type == AlarmManager.RTC_WAKEUP && intent.hasExtra("KEY_WORKSPEC_ID")) {
                alarms.add(intent.getStringExtra("KEY_WORKSPEC_ID") + "@" + alarm.triggerAtTime);
            }
        }
        return alarms;
    }

    @Test
    public void alarmSchedulerSetsReusesAndCancelsTheExactAlarmOfAWorkSpec() {
        // "a" is scheduled first and gets system id 0, then "b" gets 1, as the asserts below
        // check.
        AlarmScheduler.scheduleAlarm(context, workManager, "a", 1000L);
        AlarmScheduler.scheduleAlarm(context, workManager, "b", 2000L);
        // A spec that has a system id keeps it: its alarm is replaced, no id is allocated.
        AlarmScheduler.scheduleAlarm(context, workManager, "a", 3000L);
        assertEquals(0, database.systemIdInfoDao().getSystemIdInfo("a").systemId);
        assertEquals(1, database.systemIdInfoDao().getSystemIdInfo("b").systemId);
        assertEquals(Set.of("a@3000", "b@2000"), workAlarms());
        // The stored next id wraps to 0 after the largest int.
        database.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", Integer.MAX_VALUE));
        // "c" takes the stored MAX_VALUE as its id, and the next id is then stored as 0.
        AlarmScheduler.scheduleAlarm(context, workManager, "c", 4000L);
        assertEquals(Integer.MAX_VALUE, database.systemIdInfoDao().getSystemIdInfo("c").systemId);
        assertEquals(Long.valueOf(0), database.preferenceDao().getLongValue("next_alarm_manager_id"));

        // Cancels the alarm set for "b" under its system id 1.
        AlarmScheduler.cancelAlarm(context, "b", 1);
        // Cancelling under a system id that has no alarm changes nothing.
        AlarmScheduler.cancelAlarm(context, "a", 5);
        // "a" keeps its replaced time 3000, "c" has 4000, and "b" is gone.
        assertEquals(Set.of("a@3000", "c@4000"), workAlarms());
    }

    @Test
    public void foregroundTasksNotifyCancelAndTrack() {
        // A service built and created by Robolectric, for the tasks to post and cancel
        // notifications through.
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).create().get();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification notification = new Notification.Builder(context, "work").build();
        // Shows the notification under id 7; the main looper is idled before the notification
        // manager is checked.
        new NotifyTask(service, 7, notification).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(notification, shadowOf(manager).getNotification(7));
        new CancelNotificationTask(service, 7).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(manager).getNotification(7));

        // Only a stored spec with constraints is tracked.
        WorkSpec constrained = new WorkSpec("k", "Worker");
        constrained.constraints = needs().setRequiresCharging(true).build();
        database.workSpecDao().insertWorkSpec(constrained);
        // A new dispatcher with nothing tracked, filled only by the track tasks below.
        SystemForegroundDispatcher dispatcher = new SystemForegroundDispatcher(context);
        // "k" is stored with constraints, "a" is stored without, and "missing" is not stored at
        // all, so only "k" should end up tracked.
        for (String id : new String[] {"k", "a", "missing"}) {
            new ForegroundTrackTask(dispatcher, database, id).run();
        }
        assertEquals(Set.of("k"), dispatcher.mWorkSpecById.keySet());
        // The tracked set holds the same spec object that the id map holds under "k".
        assertEquals(Set.of(dispatcher.mWorkSpecById.get("k")), dispatcher.mTrackedWorkSpecs);
        // The dispatcher's constraints tracker now follows the spec's charging constraint.
        Trackers.getInstance(context, executor).getBatteryChargingTracker().setState(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The charging tracker now reports not charging, so the charging constraint of "k" is
        // unmet.
        assertEquals(false, dispatcher.mConstraintsTracker.areAllConstraintsMet("k"));
    }

    /**
     * Returns what startWork's future holds once WorkerResultRunnable has handled the finished
     * delegate result, first marking the worker's constraints unmet when asked.
     */
    private Result workerResult(boolean constraintsUnmet, Result delegateResult) throws Exception {
        // The worker's own setup never runs: only the runnable sets its future.
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(context, new WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0, runnable -> { },
                executor, WorkerFactory.getDefaultWorkerFactory(), null, null));
        if (constraintsUnmet) {
            // Reports unmet for an empty id list before the delegate result is passed on.
            worker.onAllConstraintsNotMet(List.of());
        }
        // The delegate future is already complete, so the runnable has its value at once.
        SettableFuture<Result> delegateFuture = SettableFuture.create();
        delegateFuture.set(delegateResult);
        new WorkerResultRunnable(worker, delegateFuture).run();
        return worker.startWork().get();
    }

    @Test
    public void workerResultRetriesWhenConstraintsBecameUnmetElseHandsTheDelegateResultOn() throws Exception {
        // Unmet constraints turn a successful delegate into a retry; otherwise the delegate's
        // success is returned.
        assertEquals(Result.retry(), workerResult(true, Result.success()));
        assertEquals(Result.success(), workerResult(false, Result.success()));
    }
}
