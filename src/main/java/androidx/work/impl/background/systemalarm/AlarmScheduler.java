/*
 * Schedules and cancels exact wake-up alarms that deliver a delay-met intent for a piece of work,
 * each keyed by a per-work system id. scheduleAlarm looks up the id stored for the work spec. When
 * one exists, it cancels the old alarm and re-arms it with the same id. Otherwise it takes the
 * next id from a counter kept in the preference table, records the pairing and arms the alarm. The
 * id is also the PendingIntent request code, so cancelAlarm and setExactAlarm reach the same
 * intent only when given the same id and work spec.
 */
package androidx.work.impl.background.systemalarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.utils.IdGenerator;

public final class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    /**
     * Looks up the PendingIntent for this work spec and id without creating one; FLAG_NO_CREATE
     * makes getService return null when no match exists, and then nothing is cancelled.
     */
    public static void cancelAlarm(@NonNull final Context context,
                                   @NonNull final String workSpecId,
                                   final int alarmId) {
        final AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        final PendingIntent pendingIntent =
                PendingIntent.getService(
                context,
                alarmId,
                CommandHandler.createDelayMetIntent(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        // A missing alarm service is also treated as nothing to cancel.
        if (pendingIntent != null && alarmManager != null) {
            final Logger logger = Logger.get();
            logger.debug(TAG, String.format(
                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                    workSpecId,
                    alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and replaces its extras, so a
     * second call with the same id moves the alarm instead of adding another.
     */
    public static void setExactAlarm(@NonNull Context context,
                                     @NonNull String workSpecId,
                                     int alarmId,
                                     long triggerAt) {
        final AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent =
                PendingIntent.getService(context,
                        alarmId,
                        CommandHandler.createDelayMetIntent(context, workSpecId),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and wakes the
            // device when the alarm fires.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    public static void scheduleAlarm(@NonNull Context context,
                                     @NonNull WorkManagerImpl workManager,
                                     @NonNull String workSpecId,
                                     long triggerAt) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo =
                systemIdInfoDao.getSystemIdInfo(workSpecId);

        // Reusing the stored id replaces the existing alarm in place instead of leaving it behind
        // next to one with a new id.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);

        } else {
            int nextAlarmManagerId;
            // Locking on the IdGenerator class and doing the read and write in one transaction
            // keep two callers in this process from reading the same counter and handing out a
            // duplicate id.
            synchronized (IdGenerator.class) {
                workDatabase.beginTransaction();
                try {
                    Long storedId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                    // With no stored counter the first id is 0; a stored 41, for example, yields
                    // id 41 and writes 42 back.
                    nextAlarmManagerId = storedId != null ? storedId.intValue() : 0;
                    // the stored id wraps back to 0 after Integer.MAX_VALUE
                    int followingId = nextAlarmManagerId != Integer.MAX_VALUE ? nextAlarmManagerId + 1 : 0;
                    PreferenceDao preferenceDao = workDatabase.preferenceDao();
                    preferenceDao.insertPreference(
                            new Preference("next_alarm_manager_id", followingId));
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // The mapping is written after the transaction commits, so the id stays reserved even
            // if this insert or the alarm call fails.
            systemIdInfoDao.insertSystemIdInfo(
                    new SystemIdInfo(workSpecId, nextAlarmManagerId));
            setExactAlarm(context, workSpecId, nextAlarmManagerId, triggerAt);
        }
    }
}
