package com.alritra.pushbase.callback;

import com.alritra.pushbase.params.PushEnum;

/** What the push channels report to the app. */
public interface IPushMessageCallback {
    void onMessageReceive(PushEnum push, String jsonMessage);

    void onMessageClick(PushEnum push, String jsonMessage);

    void onMessageComplete(PushEnum push);
}
