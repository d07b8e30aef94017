package com.alritra.pushbase.third;

import android.content.Context;

import com.alritra.pushbase.callback.IPushMessageCallback;
import com.alritra.pushbase.params.PushParams;

/** A push channel, as the SDKManager drives it. */
public interface PushSDK {
    void regist(Context context, PushParams params);

    void setUserId(String userId);

    void setMessageHanlder(IPushMessageCallback callback);
}
