/*
 * Holds the process-wide chat session as a lazily created singleton. init stores the app id,
 * device id, user and context, sets up the one Transport this object owns, and immediately tries
 * to connect. Other code reads the stored values through the getters. destroy closes the transport
 * and clears the identity fields, but it keeps the context and the transport object.
 */
package com.raldarel.chat.common.core;

import android.app.Activity;
import android.content.Context;

import com.raldarel.chat.common.core.transport.ChatTransport;
import com.raldarel.chat.common.core.transport.Transport;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;

public class ChatCoreManager {

    private static final String TAG = "ChatCoreManager";
    private int mAppId;
    private String mDeviceId;
    private boolean mPauseStatus = false;
    /**
     * Final and created with the singleton, so the same transport object is reused after destroy
     * and a later init.
     */
    private final Transport mTransport = new ChatTransport();
    private UserInfo mUser;
    private Context mContext;

    public static ChatCoreManager getInstance() {
        return Instance.instance;
    }

    private ChatCoreManager() {
    }

    /**
     * Passes the application context so the singleton does not keep the activity alive.
     */
    public void init(Activity activity, int appId, String deviceId, UserInfo user) {
        init(activity.getApplicationContext(), appId, deviceId, user);
    }

    /**
     * 初始化
     *
     * @param context  上下文
     * @param appId    应用id
     * @param deviceId 设备id
     * @param user     用户信息
     */
    public void init(Context context, int appId, String deviceId, UserInfo user) {
        mContext = context;
        mAppId = appId;
        mDeviceId = deviceId;
        mUser = user;
        // Must run before tryLogin; ChatTransport's init only posts receiver registration to the
        // main thread, so the connection can start before that receiver exists.
        mTransport.init(context);
        tryLogin();
    }


    public void onApplicationPause(boolean isPause) {
        // Only stores the flag; nothing in this class acts on it.
        mPauseStatus = isPause;
    }

    public Context getContext() {
        return mContext;
    }

    public int getAppId() {
        return mAppId;
    }

    public UserInfo getUser() {
        return mUser;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public boolean isPauseStatus() {
        return mPauseStatus;
    }

    public Transport getTransport() {
        return mTransport;
    }



    /**
     * Skips connect when already connected, so repeated calls from here do not open a second
     * connection.
     */
    public void tryLogin() {
        if (mTransport.isConnected()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "has login, ignore!");
            }
        } else {
            mTransport.connect();
        }
    }


    public void destroy() {
        if (mTransport != null) {
            mTransport.closeClient();
        }
        // mContext is deliberately kept: ChatTransport.closeClient unregisters its receiver in a
        // posted task that reads the context from here after this method returns.
        mAppId = 0;
        mDeviceId = null;
        mUser = null;
    }


    /**
     * Holder idiom: the JVM initialises this class on the first getInstance call and creates
     * exactly one instance.
     */
    private static class Instance {
        public static final ChatCoreManager instance = new ChatCoreManager();
    }

}
