package androidx.work.impl.background.systemalarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = context.getSystemService(AlarmManager.class);

    /** The exact alarms set for work specs: "workSpecId@triggerAt". */
    private List<String> workAlarms() {
        List<String> alarms = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.hasExtra("KEY_WORKSPEC_ID")) {
                assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
                assertEquals(SystemAlarmService.class.getName(), intent.getComponent().getClassName());
                alarms.add(intent.getStringExtra("KEY_WORKSPEC_ID") + "@" + alarm.triggerAtTime);
            }
        }
        return alarms;
    }

    /** A WorkManager on an in-memory database that holds the work specs "a" and "b". */
    private WorkManagerImpl workManager() {
        WorkManagerImpl workManager = new WorkManagerImpl(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build(),
                new WorkManagerTaskExecutor(new SynchronousExecutor()), true);
        workManager.getWorkDatabase().workSpecDao().insertWorkSpec(new WorkSpec("a", "Worker"));
        workManager.getWorkDatabase().workSpecDao().insertWorkSpec(new WorkSpec("b", "Worker"));
        return workManager;
    }

    @Test
    public void setsReusesAndCancelsTheExactAlarmOfAWorkSpec() {
        WorkManagerImpl workManager = workManager();
        WorkDatabase database = workManager.getWorkDatabase();

        AlarmScheduler.scheduleAlarm(context, workManager, "a", 1000L);
        AlarmScheduler.scheduleAlarm(context, workManager, "b", 2000L);
        assertEquals(0, database.systemIdInfoDao().getSystemIdInfo("a").systemId);
        assertEquals(1, database.systemIdInfoDao().getSystemIdInfo("b").systemId);
        assertEquals(Long.valueOf(2), database.preferenceDao().getLongValue("next_alarm_manager_id"));

        // A spec that has a system id keeps it: its alarm is replaced, no id is allocated.
        AlarmScheduler.scheduleAlarm(context, workManager, "a", 3000L);
        assertEquals(0, database.systemIdInfoDao().getSystemIdInfo("a").systemId);
        assertEquals(Long.valueOf(2), database.preferenceDao().getLongValue("next_alarm_manager_id"));
        List<String> alarms = workAlarms();
        alarms.sort(null);
        assertEquals(List.of("a@3000", "b@2000"), alarms);

        AlarmScheduler.cancelAlarm(context, "b", 1);
        assertEquals(List.of("a@3000"), workAlarms());
        // Cancelling under a system id that has no alarm changes nothing.
        AlarmScheduler.cancelAlarm(context, "a", 5);
        assertEquals(List.of("a@3000"), workAlarms());
    }

    @Test
    public void theStoredIdWrapsToZeroAfterTheLargestInt() {
        WorkManagerImpl workManager = workManager();
        WorkDatabase database = workManager.getWorkDatabase();
        database.preferenceDao().insertPreference(
                new Preference("next_alarm_manager_id", Integer.MAX_VALUE));

        AlarmScheduler.scheduleAlarm(context, workManager, "a", 1000L);
        assertEquals(Integer.MAX_VALUE, database.systemIdInfoDao().getSystemIdInfo("a").systemId);
        assertEquals(Long.valueOf(0), database.preferenceDao().getLongValue("next_alarm_manager_id"));
    }
}
