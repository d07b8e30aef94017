package com.raldarel.kchat.core.transport.proto.protobuf.handler.push;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.alritra.chat.protobuf.AnotherLoginPush;

/**
 * The same user logged in on another client, which now holds the session: this client closes its
 * connection as its own close, so it does not reconnect and take the session back.
 */
public class ChatAnotherLoginPushHandler extends ChatMessageBaseHandler {
    private static final String TAG = "ChatAnotherLoginPushHandler";

    public ChatAnotherLoginPushHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            AnotherLoginPush push = (AnotherLoginPush) chatPackage.getPayload();
            SDKLog.e(TAG, "another login uid: " + push.getUid() + ", client: " + push.getAnotherClientId()
                    + ", this client: " + push.getMyClientId());
            ChatCoreManager.getInstance().getTransport().closeClient();
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}
