/*
 * Checks the push path of a launched app: the Firebase token report to the push server, delivery
 * of a message to the handler set on PushSDKManager, and storing the logged-in user's id. A second
 * test launches the activity with push extras and expects the launch to be logged as a click. The
 * token report runs off the test thread, so the first test polls the log before reading what the
 * server received.
 */
package com.alritra.pushbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alritra.growsdk.server.PushTokenServer;
import com.alritra.growsdk.third.FirebasePush;
import com.alritra.pushbase.callback.PushMessageCallback;
import com.alritra.pushbase.params.PushEnum;
import com.barton.log.GASDK;
import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;
import com.torrania.master.cards.clash.android.dev.Logs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void theTokenIsReportedMessagesReachTheHandlerAndTheUserIsSet() throws Exception {
        EngineMessages.capture();
        // The push server is taken before the launch so it is in place when the token gets
        // reported.
        PushTokenServer server = AppStart.pushServer();
        Activity activity = AppStart.launch(null).get();
        // Polls every 20 ms for at most 250 rounds, about 5 seconds, until the token success event
        // is logged; it falls through after that without failing, and the report read below then
        // decides the test.
        for (int i = 0; i < 250 && !Logs.logged(GASDK.TAG, "client_push_token_success"); i++) {
            Thread.sleep(20);
        }
        Map<String, String> report = server.reports().get(0);
        // The report carries the push type and the project ids from the app's configuration.
        assertEquals(PushEnum.FIREBASE.getType(), report.get("type"));
        assertEquals("project-cards", report.get("projectId"));
        assertEquals("YOUR_FIREBASE_PROJECT_ID", report.get("firebaseProjectId"));

        List<String> received = new ArrayList<>();
        PushSDKManager.getInstance().setMessageHanlder(new PushMessageCallback() {
            @Override
            public void onMessageReceive(PushEnum push, String jsonMessage) {
                // The enum prints as its name, so the Firebase message is recorded as "FIREBASE "
                // followed by the JSON.
                received.add(push + " " + jsonMessage);
            }

            @Override
            public void onMessageClick(PushEnum push, String jsonMessage) {
                received.add("click " + jsonMessage);
            }
        });
        FirebasePush.onMessageReceived("{\"title\":\"Bonus\"}");
        assertEquals("FIREBASE {\"title\":\"Bonus\"}", received.get(0));

        AndroidManager.loginByType("guest");
        // The user id comes from the JSON of the engine's login callback, under "result".
        String userId = new JSONObject(EngineMessages.last("loginCallback")).getJSONObject("result").getString("userId");
        // After login the id is saved under "sp_uid" in the shared preferences named after the
        // package.
        assertEquals(userId, activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("sp_uid", ""));
    }

    @Test
    public void aPushThatStartedTheActivityIsReportedAsAClick() throws Exception {
        Bundle push = new Bundle();
        // The message id extra is what marks these launch extras as a push.
        push.putString(PushLifeCycle.MESSAGE_ID, "m-42");
        push.putString("title", "Bonus");
        // Launching with the bundle as extras models a tap on the notification, so a click and its
        // message id are logged.
        AppStart.launch(null, push);
        assertTrue(Logs.logged(GASDK.TAG, "client_push_click"));
        assertTrue(Logs.logged(GASDK.TAG, "push_message_id=m-42"));
    }
}
