/*
 * Schedules one wake-up alarm per push key, which broadcasts to AlarmReceiver with the given
 * action and extras. It records in shared preferences the alarm id that belongs to each key. Each
 * alarm id is used as the PendingIntent request code, so alarms with different ids coexist, and
 * cancelAlarmTimer finds an alarm again by rebuilding the same intent from its action and id.
 */
package com.torrania.master.cards.clash.android.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.Serializable;
import java.util.Map;

/**
 * Sets and cancels the alarms that AlarmReceiver receives, and keeps NotificationUtil's records in
 * its preferences: each push key's alarm id, and the highest alarm id given out.
 */
public class AlarmTimerUtil {
    private static final String NOTICE_CACHE_KEY = "SHARE_PREFERENCE_NOTIFICATION";

    public static void setAlarmTimer(Context context, int alarmId, long triggerAtMillis, String action,
                                     Map<String, Serializable> extras, String notifyKey) {
        // A key that is scheduled again replaces its earlier alarm.
        NotificationUtil.clearLocalNotificationByKey(notifyKey);
        Intent intent = new Intent(context, AlarmReceiver.class).setAction(action);
        for (Map.Entry<String, Serializable> entry : extras.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds since the epoch and wakes the device. From
        // Android 4.4 on, set() is inexact, so delivery can come later than triggerAtMillis.
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent(context, intent, alarmId));
        // KEY_MAX_ALARM_ID is overwritten with this id, whatever value it held before.
        context.getSharedPreferences(NOTICE_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putInt(notifyKey, alarmId)
                .putInt("KEY_MAX_ALARM_ID", alarmId)
                .apply();
    }

    public static void cancelAlarmTimer(Context context, String action, int alarmId) {
        // PendingIntent matching compares action, component and request code but not extras, so
        // this intent finds the alarm that was set with extras.
        Intent intent = new Intent(context, AlarmReceiver.class).setAction(action);
        PendingIntent pendingIntent = pendingIntent(context, intent, alarmId);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        // Cancelling the PendingIntent itself too means a later lookup with the same id creates a
        // new one.
        pendingIntent.cancel();
    }

    private static PendingIntent pendingIntent(Context context, Intent intent, int alarmId) {
        // FLAG_IMMUTABLE exists from API 23 and is required when targeting Android 12.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        return PendingIntent.getBroadcast(context, alarmId, intent, flags);
    }
}
