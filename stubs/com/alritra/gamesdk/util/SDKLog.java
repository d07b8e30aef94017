package com.alritra.gamesdk.util;

import android.util.Log;

/** Stand-in for the maker's game SDK (not served): its log. */
public class SDKLog {
    private static final String TAG = "GameSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
