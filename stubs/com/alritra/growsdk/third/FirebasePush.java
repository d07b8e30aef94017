package com.alritra.growsdk.third;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alritra.growsdk.params.FirebaseParams;
import com.alritra.pushbase.callback.IPushMessageCallback;
import com.alritra.pushbase.network.ReportPushToken;
import com.alritra.pushbase.params.PushEnum;
import com.alritra.pushbase.params.PushParams;
import com.alritra.pushbase.third.PushSDK;
import com.alritra.pushbase.third.SDK;
import com.alritra.pushbase.third.manager.PushSDKRegister;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's Firebase push channel (not served), without Firebase Cloud Messaging:
 * it registers with the push SDK at start-up, keeps a device token of its own, reports it through
 * the push SDK's ReportPushToken, and hands each message that the push service delivers
 * (onMessageReceived) to the push SDK's handler.
 */
public class FirebasePush implements PushSDK, SDK {
    private static FirebasePush instance;
    private IPushMessageCallback callback;

    @Override
    public void onApplicationCreate(Application application) {
        instance = this;
        PushSDKRegister.getInstance().register(this);
    }

    @Override
    public void regist(Context context, PushParams params) {
        SharedPreferences prefs = context.getSharedPreferences("growsdk_firebase", Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        Map<String, String> extra = new HashMap<>();
        if (params.getPushChannelParams() instanceof FirebaseParams) {
            extra.put("firebaseProjectId", ((FirebaseParams) params.getPushChannelParams()).getProjectId());
        }
        String reported = token;
        new Thread(() -> ReportPushToken.getIns().reportToken(reported, PushEnum.FIREBASE, extra), "firebase-push-token").start();
    }

    @Override
    public void setUserId(String userId) {
    }

    @Override
    public void setMessageHanlder(IPushMessageCallback callback) {
        this.callback = callback;
    }

    /** A message that the push service delivered to the app. */
    public static void onMessageReceived(String jsonMessage) {
        if (instance != null && instance.callback != null) {
            instance.callback.onMessageReceive(PushEnum.FIREBASE, jsonMessage);
        }
    }
}
