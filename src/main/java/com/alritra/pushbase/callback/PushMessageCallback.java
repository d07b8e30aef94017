package com.alritra.pushbase.callback;

import com.alritra.pushbase.params.PushEnum;

/** The app's push handler: received and clicked messages; completion is optional. */
public abstract class PushMessageCallback implements IPushMessageCallback {
    @Override
    public void onMessageComplete(PushEnum push) {
    }
}
