/*
 * Gives the app one entry point to the push SDK: a single shared instance passes each call
 * unchanged to SDKManager's shared instance and keeps no state of its own.
 */
package com.alritra.pushbase;

import android.app.Application;
import android.content.Context;

import com.alritra.pushbase.callback.IPushMessageCallback;
import com.alritra.pushbase.manager.SDKManager;
import com.alritra.pushbase.params.PushParams;

/** The push SDK's front for the app: each call goes to the SDKManager. */
public class PushSDKManager {
    private static final PushSDKManager INSTANCE = new PushSDKManager();

    public static PushSDKManager getInstance() {
        return INSTANCE;
    }

    /** From the app's Application.onCreate. */
    public void onApplicationCreate(Application application) {
        SDKManager.getInstance().onApplicationCreate(application);
    }

    public void init(Context context, PushParams params) {
        SDKManager.getInstance().init(context, params);
    }

    /**
     * The handler is passed on as is; extending PushMessageCallback gives it an empty completion
     * method.
     */
    public void setMessageHanlder(IPushMessageCallback callback) {
        SDKManager.getInstance().setMessageHanlder(callback);
    }

    public void setUserId(String userId) {
        SDKManager.getInstance().setUserId(userId);
    }
}
