/*
 * Casts the send-message reply out of a ChatPackage and logs an error when the payload is null. A
 * wrong payload type or any other exception is caught and logged.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.result;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.alritra.chat.protobuf.message.SendMessageRet;

public class ChatSendMessageHandler extends ChatMessageBaseHandler {
    private static final String TAG = "ChatSendMessageHandler";

    public ChatSendMessageHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            // The cast throws ClassCastException if the package carries another payload type, and
            // the catch logs it.
            SendMessageRet sendMessageRet = (SendMessageRet) chatPackage.getPayload();
            if (sendMessageRet == null) {
                SDKLog.e(TAG, "send message ret is null");
                return;
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}
