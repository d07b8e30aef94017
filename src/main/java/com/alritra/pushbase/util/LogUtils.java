package com.alritra.pushbase.util;

import android.util.Log;

import com.alritra.pushbase.manager.SDKManager;

/** The push SDK's log: debug and info only when the app enables it in PushParams, errors always. */
public class LogUtils {
    private static final String TAG = "PushSDK";

    public static void d(String msg) {
        if (SDKManager.getInstance().isLogEnable()) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (SDKManager.getInstance().isLogEnable()) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
