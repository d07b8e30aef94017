/*
 * Schedules, posts and cancels local notifications. addAlarm serializes a NotifyObject into an
 * alarm, AlarmReceiver later hands it back to notifyByAlarmByReceiver, and notifyMsg builds the
 * notification, counts it and tells Unity. A preference file maps each notification key to its
 * alarm id so alarms can be cancelled by key, and LocalCacheUtil holds the daily counts, the
 * maximum and the hour window. setCacheContext must run before any method that reads _context.
 */
package com.torrania.master.cards.clash.android.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torrania.master.cards.clash.android.R;
import com.torrania.master.cards.clash.android.Util.LocalCacheUtil;
import com.torrania.master.cards.clash.android.Util.LogUtil;
import com.torrania.master.cards.clash.android.sdk.GrowAnalyticsAgent;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NotificationUtil {
    private static final String TAG = "NotificationUtil";
    private static final String NOTICE_CACHE_KEY = "SHARE_PREFERENCE_NOTIFICATION";
    private static final String KEY_MAX_PUSH = "KEY_MAX_PUSH_COUNT";
    /**
     * Set once by setCacheContext and never replaced. Methods that read it throw if it is still
     * null.
     */
    private static Context _context;

    public static void setCacheContext(Context context) {
        if (_context == null) {
            _context = context;
        }
    }

    public static Integer getMaxAlarmId() {
        SharedPreferences prop = _context.getSharedPreferences(NOTICE_CACHE_KEY, Context.MODE_PRIVATE);
        return prop.getInt("KEY_MAX_ALARM_ID", 0);
    }

    /**
     * Schedules each value in iteration order and stops at the first null value. The map keys are
     * not used as alarm ids, because addAlarm assigns its own.
     */
    public static void notifyByAlarm(Context context, Map<Integer, NotifyObject> data) {
        for (Integer key : data.keySet()) {
            if (data.containsKey(key)) {
                NotifyObject notify = data.get(key);
                if (notify == null)
                    break;
                addAlarm(notify);
            } else {
                break;
            }
        }
    }

    /**
     * The new id is one more than the stored KEY_MAX_ALARM_ID, which gives 1 when nothing is
     * stored. That id also becomes notify.type, which the receiver later uses as the notification
     * id and the PendingIntent request code. If serialization fails, no alarm is set.
     */
    public static void addAlarm(NotifyObject notify) {
        Integer key = getMaxAlarmId();
        key++;
        try {
            notify.type = key;
            Map<String, Serializable> map = new HashMap<>();
            map.put("KEY_NOTIFY_ID", notify.type);
            map.put("KEY_NOTIFY", NotifyObject.to(notify));
            // The serialized object goes under KEY_NOTIFY, which is the same extra AlarmReceiver
            // reads back with NotifyObject.from.
            AlarmTimerUtil.setAlarmTimer(_context, key, notify.time, "TIMER_ACTION", map, notify.key);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void notifyByAlarmByReceiver(Context context, NotifyObject notify) {
        if (context == null || notify == null)
            return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyMsg(context, notify, notify.type, System.currentTimeMillis(), manager);
    }

    /**
     * Returns without posting when timeMills is zero or negative. The key is still logged first,
     * so notify must be non-null on entry.
     */
    private static void notifyMsg(Context context, NotifyObject notify, int id, long timeMills, NotificationManager manager) {
        LogUtil.d(TAG, "消息ID:" + notify.key + "; 消息通知:" + notify.content);
        if (context == null || notify == null)
            return;

        if (manager == null)
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (timeMills <= 0)
            return;
        Intent intent = new Intent(context, notify.activityClass);
        if (notify.param != null && notify.param.trim().length() > 0)
            intent.putExtra("param", notify.param);

        intent.putExtra("startByPush",notify.key);
        String msg = notify.content;
        // FLAG_IMMUTABLE is added on Android 12 and later because PendingIntents there must state
        // their mutability. FLAG_UPDATE_CURRENT replaces the extras of an earlier intent that has
        // the same request id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int icon_id = R.mipmap.ic_launcher;
            // On Android 8 and later, a notification needs a channel. The channel is created on
            // every call, and the system keeps the existing one when the id already exists.
            NotificationChannel channel = new NotificationChannel("my_channel_01", "notice", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setDescription("just show notice");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            Uri sound = Uri.parse(notify.sound);
            channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);

            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(channel);

            Notification.Builder notification_builder = new Notification.Builder(context, "my_channel_01");
            notification_builder
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(notify.title)
                    .setContentText(notify.content)
                    .setOngoing(false)
                    .setSmallIcon(R.drawable.pw)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon_id))
                    .setWhen(System.currentTimeMillis());
            if (notify.subText != null && notify.subText.trim().length() > 0)
                notification_builder.setSubText(notify.subText);
            notification = notification_builder.build();

        } else {
            NotificationCompat.Builder notification_builder = new NotificationCompat.Builder(context);
            notification_builder
                    .setContentTitle(notify.title)
                    .setContentText(msg)
                    .setSmallIcon(R.drawable.pw)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setWhen(System.currentTimeMillis());
            if (notify.subText != null && notify.subText.trim().length() > 0)
                notification_builder.setSubText(notify.subText);
            notification_builder.setSound(Uri.parse(notify.sound));
            notification = notification_builder.build();
        }
        // Both branches always build a notification. The analytics event and the daily count
        // increase therefore follow every post that gets this far.
        if (notification != null) {
            GrowAnalyticsAgent.trackGAEvent("push_receive", new String[] {"sdk_push_id"}, new String[] {notify.key});

            manager.notify(id, notification);

            // 增加当天推送次数
            addCurDayPushCount();
        }

        // The shown alarm is removed from the key-to-id map, so a later clear does not cancel it
        // again.
        clearLocalNotificationByKey(notify.key);

        UnityPlayer.UnitySendMessage("Launcher","triggerLocalNotice", notify.key);
    }

    /**
     * Cancels every shown notification, then cancels each stored alarm and wipes the preference
     * file. KEY_MAX_ALARM_ID is removed first, because apply updates the in-memory values at once
     * and getAll must then return only Integer alarm ids. A non-Integer value throws, and the rest
     * is skipped.
     */
    public static void clearAllNotifyMsg() {
        try {
            NotificationManager manager = (NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();

            SharedPreferences prop = _context.getSharedPreferences(NOTICE_CACHE_KEY, Context.MODE_PRIVATE);
            prop.edit().remove("KEY_MAX_ALARM_ID").apply();

            Iterator<?> iterator = prop.getAll().values().iterator();
            while (iterator.hasNext()) {
                Integer key = (Integer) iterator.next();
                AlarmTimerUtil.cancelAlarmTimer(_context, "TIMER_ACTION", key);
            }
            prop.edit().clear().apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A stored id of 0 means no alarm, so an unknown key does nothing.
     */
    public static void clearLocalNotificationByKey(String dataKey) {

        SharedPreferences prop = _context.getSharedPreferences(NOTICE_CACHE_KEY, Context.MODE_PRIVATE);
        int id = prop.getInt(dataKey, 0);
        if (id != 0) {
            AlarmTimerUtil.cancelAlarmTimer(_context, "TIMER_ACTION", id);
            prop.edit().remove(dataKey).apply();
        }
    }

    public static void setMaxPushCount(int count) {
        LogUtil.d(TAG,"setMaxPushCount, dataKey:" + KEY_MAX_PUSH + "; maxCount:" + count);
        LocalCacheUtil.setInt(KEY_MAX_PUSH, count);
    }

    public static int getMaxPushCount() {
        int count = LocalCacheUtil.getInt(KEY_MAX_PUSH, 0);
        LogUtil.d(TAG,"getMaxPushCount, dataKey:"+ KEY_MAX_PUSH + "; maxCount:" + count);
        return count;
    }

    /**
     * The key is "PUSH_COUNT_" plus the local date in yyyy-MM-dd form. The daily count therefore
     * starts again from 0 when the date changes.
     */
    public static String getCurDayKey() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String curDay = sdf.format(date.getTime());
        return "PUSH_COUNT" + "_" + curDay;
    }

    public static int getCurDayPushCount() {
        String dayKey = getCurDayKey();
        int pushCount = LocalCacheUtil.getInt(dayKey, 0);
        LogUtil.d(TAG,"getCurDayPushCount," + "dayKey:" + dayKey + "; curDayPushCount:" +pushCount);
        return pushCount;
    }

    /**
     * Read, increment and write are separate steps, so this count relies on callers not running it
     * concurrently.
     */
    public static void addCurDayPushCount() {
        int count = getCurDayPushCount();
        count++;
        String dayKey = getCurDayKey();
        LocalCacheUtil.setInt(dayKey, count);
    }

    /**
     * Stores the hour bounds the receiver checks inclusively. When they are unset, the getters
     * below fall back to 9 and 21.
     */
    public static void setTimeRange(int start, int end) {
        LocalCacheUtil.setInt("POP_START_TIME", start);
        LocalCacheUtil.setInt("POP_END_TIME", end);
    }

    public static int getTimeRangeStart() {
        return LocalCacheUtil.getInt("POP_START_TIME", 9);
    }

    public static int getTimeRangeEnd() {
        return LocalCacheUtil.getInt("POP_END_TIME", 21);
    }
}
