/*
 * Tests the local pushes that the engine schedules through AndroidManager's static calls. Each
 * test starts the app from the launcher intent, takes the scheduled alarms from the shadow
 * AlarmManager and fires them itself, then checks the posted notifications and the engine
 * messages. The activity is paused and stopped before a push is expected to show, and left resumed
 * where the push should be dropped.
 */
package com.torrania.master.cards.clash.android.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void start() throws Exception {
        // Capturing starts with a new empty buffer, so each test only reads the messages from its
        // own launch onward.
        EngineMessages.capture();
        controller = AppStart.launch(null);
        activity = controller.get();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // This is set before any test adds a push, so every push below is scheduled under the
        // range 0 to 23.
        AndroidManager.setTimeRange(0, 23);
    }

    /**
     * Firing an alarm only sends its intent. Idling the main looper then runs the work that the
     * intent posted, so the notification and the engine message exist before the asserts read
     * them.
     */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPushFiresInTheBackgroundAndItsTapReachesTheEngine() {
        AndroidManager.setMaxPushCount(1);
        long now = System.currentTimeMillis();
        AndroidManager.addLocalPush(60, "Title", "Sub", "Chips are waiting", "p1", "");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The delay is in seconds: 60 gives a trigger at least 60 × 1000 = 60,000 ms after now.
        assertTrue(alarm.triggerAtTime >= now + 60_000);

        controller.pause().stop();
        fire(alarm);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Chips are waiting", shadowOf(posted.get(0)).getContentText());
        // Firing the push also hands its id to the engine, even though the app is in the
        // background.
        assertEquals("p1", EngineMessages.last("triggerLocalNotice"));

        // This is the intent that a tap on the notification would send.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        // This replays the tap as Android does for a stopped activity: restart, start, the new
        // intent, then resume.
        controller.restart().start().newIntent(tap).resume();
        assertEquals("p1", EngineMessages.last("clickNoticeID"));
        // A second return without the tap intent must not report the click again, so clickNoticeID
        // stays at one message.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, EngineMessages.all().stream().filter(m -> m.startsWith("clickNoticeID")).count());
    }

    @Test
    public void thePushIsDroppedInTheForegroundAndPastTheDaysMaximum() {
        AndroidManager.setMaxPushCount(1);
        AndroidManager.addLocalPush(60, "Title", "Sub", "In game", "p1", "");
        // The activity is still resumed here, so the fired push posts nothing.
        fire(alarms.peekNextScheduledAlarm());
        assertEquals(0, shadowOf(notifications).size());

        // A maximum of 0 lets no push through, even once the activity is stopped.
        AndroidManager.setMaxPushCount(0);
        AndroidManager.addLocalPush(60, "Title", "Sub", "Over the limit", "p2", "");
        controller.pause().stop();
        fire(alarms.peekNextScheduledAlarm());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void pushesAreRemovedOneByOneOrAllAndTheSettingsOpen() {
        AndroidManager.addLocalPush(60, "A", "", "a", "p1", "");
        AndroidManager.addLocalPush(120, "B", "", "b", "p2", "");
        AndroidManager.addLocalPush(180, "C", "", "c", "p3", "");
        // Each push gets one alarm. Removing by id cancels only p2's alarm, and clearing cancels
        // the remaining two.
        assertEquals(3, alarms.getScheduledAlarms().size());
        AndroidManager.removePushByPushId("p2");
        assertEquals(2, alarms.getScheduledAlarms().size());
        AndroidManager.clearPushInfo();
        assertEquals(0, alarms.getScheduledAlarms().size());

        assertTrue(AndroidManager.notificationsEnabled());
        AndroidManager.jumpToAppInfo();
        // jumpToAppInfo starts the app's details screen in the system settings, addressed by a
        // package: URI.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
