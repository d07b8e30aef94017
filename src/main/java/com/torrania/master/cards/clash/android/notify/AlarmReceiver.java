/*
 * Handles the TIMER_ACTION broadcast by deserializing the NotifyObject in the KEY_NOTIFY extra. It
 * then drops that object if the game is in the foreground, if today's count has reached the
 * maximum, or if the hour is outside the window. Each drop clears the stored alarm for that key.
 * Otherwise NotificationUtil posts the object.
 */
package com.torrania.master.cards.clash.android.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrania.master.cards.clash.android.Application;
import com.torrania.master.cards.clash.android.Util.LocalCacheUtil;
import com.torrania.master.cards.clash.android.Util.LogUtil;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d(TAG, "onReceive");
        // Both contexts are set up before any filtering because the NotificationUtil calls below
        // read its static context. setCacheContext fills that context only while it is still null.
        LocalCacheUtil.init(context);
        NotificationUtil.setCacheContext(context);
        String action = intent.getAction();
        if (!"TIMER_ACTION".equals(action))
            return;

        String str = intent.getStringExtra("KEY_NOTIFY");
        try {
            NotifyObject notify = NotifyObject.from(str);
            if (notify != null){
                LogUtil.d(TAG, "obj.type:" + notify.type);

                if (Application.getInstance().isRunForeground()) {
                    LogUtil.d(TAG, "游戏中不推送");
                    NotificationUtil.clearLocalNotificationByKey(notify.key);
                    return;
                }

                // 是否达到了推送次数限制
                int todayPushCount = NotificationUtil.getCurDayPushCount();
                int maxPushCount = NotificationUtil.getMaxPushCount();

                // With no stored maximum, getMaxPushCount returns 0. Then 0 >= 0 holds, so every
                // notification is dropped until a positive maximum is stored.
                if (todayPushCount >= maxPushCount) {
                    LogUtil.d(TAG, "推送弹出次数，已经超出当天最大次数！");
                    NotificationUtil.clearLocalNotificationByKey(notify.key);
                    return;
                }

                // 是否在推送时间范围内
                Calendar nowTime = Calendar.getInstance();
                nowTime.setTimeInMillis(System.currentTimeMillis());
                int nowHour = nowTime.get(Calendar.HOUR_OF_DAY); //小时
                LogUtil.d(TAG,"当前小时为："+nowHour);

                int start = NotificationUtil.getTimeRangeStart();
                int end = NotificationUtil.getTimeRangeEnd();

                // Both bounds are inclusive hours. With the defaults 9 and 21, hour 21 passes,
                // while hour 22 or hour 8 is dropped.
                if (nowHour < start || nowHour > end) {
                    LogUtil.d(TAG, "不在推送时间内！");
                    NotificationUtil.clearLocalNotificationByKey(notify.key);                return;
                }

                NotificationUtil.notifyByAlarmByReceiver(context, notify);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
