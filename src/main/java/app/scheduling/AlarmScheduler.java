package app.scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;

import workimpl.WorkManagerCore;
import worklog.WorkLogger;
import workmodel.AlarmIdInfo;
import workmodel.AlarmIdInfoDaoImpl;
import workmodel.PreferenceRecord;
import workmodel.PreferenceRecordDao;
import workmodel.PreferenceRecordDaoImpl;
import workutils.AlarmIdGenerator;

public final class AlarmScheduler {

    public static final String TAG = WorkLogger.tagWithPrefix("Alarms");

    public static void cancelAlarm(@NonNull final Context context,
                                   @NonNull final String workSpecId,
                                   final int alarmId) {
        final AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        final PendingIntent pendingIntent =
                PendingIntent.getService(
                context,
                alarmId,
                a_2.b(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        if (pendingIntent != null && alarmManager != null) {
            final WorkLogger responseDialogFragment = WorkLogger.get();
            String.format(
                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                    workSpecId,
                    alarmId);
            responseDialogFragment.debug();
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(@NonNull Context context,
                                     @NonNull String workSpecId,
                                     int alarmId,
                                     long triggerAt) {
        final AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent =
                PendingIntent.getService(context,
                        alarmId,
                        a_2.b(context, workSpecId),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    public static void scheduleAlarm(@NonNull Context context,
                                     @NonNull WorkManagerCore workManager,
                                     @NonNull String workSpecId,
                                     long triggerAt) {
        WorkDatabase workDatabase = workManager.workDatabase;
        AlarmIdInfoDaoImpl systemIdInfoDao = (AlarmIdInfoDaoImpl) workDatabase.t();
        AlarmIdInfo systemIdInfo =
                systemIdInfoDao.getSystemIdInfo(workSpecId);

        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);

        } else {
            int nextAlarmManagerId;
            synchronized (AlarmIdGenerator.class) {
                workDatabase.c();
                try {
                    Long storedId = ((PreferenceRecordDaoImpl) workDatabase.s()).getLongValue("next_alarm_manager_id");
                    nextAlarmManagerId = storedId != null ? storedId.intValue() : 0;
                    // the stored id wraps back to 0 after Integer.MAX_VALUE
                    int followingId = nextAlarmManagerId != Integer.MAX_VALUE ? nextAlarmManagerId + 1 : 0;
                    PreferenceRecordDao preferenceDao = workDatabase.s();
                    ((PreferenceRecordDaoImpl) preferenceDao).insertPreference(
                            new PreferenceRecord("next_alarm_manager_id", followingId));
                    workDatabase.p();
                } finally {
                    workDatabase.m();
                }
            }
            systemIdInfoDao.insertSystemIdInfo(
                    new AlarmIdInfo(workSpecId, nextAlarmManagerId));
            setExactAlarm(context, workSpecId, nextAlarmManagerId, triggerAt);
        }
    }
}
