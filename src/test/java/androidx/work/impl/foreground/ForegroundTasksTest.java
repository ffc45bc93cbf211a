package androidx.work.impl.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import work.foreground.CancelNotificationTask;
import work.foreground.NotifyTask;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private WorkManagerImpl workManager;

    @Before
    public void setUp() {
        Trackers.setInstance(null);
        workManager = new WorkManagerImpl(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build(),
                new WorkManagerTaskExecutor(new SynchronousExecutor()), true);
        WorkManagerImpl.setDelegate(workManager);
    }

    @After
    public void tearDown() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void notifyAndCancelTheServiceNotification() {
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).create().get();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification notification = new Notification.Builder(context, "work").setContentTitle("Syncing").build();

        new NotifyTask(service, 7, notification).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(notification, shadowOf(manager).getNotification(7));

        new CancelNotificationTask(service, 7).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(7));
    }

    @Test
    public void tracksOnlyAStoredSpecThatHasConstraints() {
        WorkDatabase database = workManager.getWorkDatabase();
        WorkSpec constrained = new WorkSpec("c", "Worker");
        constrained.constraints = new Constraints.Builder().setRequiresCharging(true).build();
        database.workSpecDao().insertWorkSpec(constrained);
        database.workSpecDao().insertWorkSpec(new WorkSpec("p", "Worker"));
        SystemForegroundDispatcher dispatcher = new SystemForegroundDispatcher(context);

        for (String id : new String[] {"c", "p", "missing"}) {
            new ForegroundTrackTask(dispatcher, database, id).run();
        }
        assertEquals(Set.of("c"), dispatcher.mWorkSpecById.keySet());
        assertEquals(1, dispatcher.mTrackedWorkSpecs.size());
        assertEquals("c", dispatcher.mTrackedWorkSpecs.iterator().next().id);

        // The dispatcher's constraints tracker now follows the spec's charging constraint.
        Trackers.getInstance(context, workManager.getWorkTaskExecutor()).getBatteryChargingTracker().setState(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dispatcher.mConstraintsTracker.areAllConstraintsMet("c"));
        assertTrue(dispatcher.mConstraintsTracker.areAllConstraintsMet("p"));
    }
}
