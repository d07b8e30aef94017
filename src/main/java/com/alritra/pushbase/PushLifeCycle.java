package com.alritra.pushbase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alritra.pushbase.manager.SDKManager;
import com.alritra.pushbase.params.PushParams;
import com.alritra.pushbase.util.LogUtils;

import org.json.JSONObject;

/**
 * A remote push that the system showed while the game was away reaches the activity as extras
 * of the intent that starts it: this reports it to the app's push handler as a click.
 */
public class PushLifeCycle {
    /** The extra that the push service puts on the intent of a notification it posted. */
    public static final String MESSAGE_ID = "google.message_id";
    private static final PushLifeCycle INS = new PushLifeCycle();

    public static PushLifeCycle getIns() {
        return INS;
    }

    public void onCreate(Activity activity) {
        onNewIntent(activity.getIntent());
    }

    public void onNewIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        PushParams params = SDKManager.getInstance().getPushParams();
        if (extras == null || !extras.containsKey(MESSAGE_ID) || params == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            for (String key : extras.keySet()) {
                message.put(key, String.valueOf(extras.get(key)));
            }
        } catch (Exception e) {
            LogUtils.e("push extras: " + e.getMessage());
        }
        LogUtils.d("push click " + message);
        SDKManager.getInstance().getGasdk().track("client_push_click",
                SDKManager.getInstance().getPushParamsBuilder().append("push_message_id", extras.getString(MESSAGE_ID)));
        SDKManager.getInstance().new HookPushCallback().onMessageClick(params.getPush(), message.toString());
        // reported once: the activity sees this intent again when it returns
        intent.removeExtra(MESSAGE_ID);
    }
}
