/*
 * Converts a new-message push into a MessageInfo through MessageFactory and passes it to the
 * ChatHandler's receive callback. A null payload is logged and ignored, and any exception from the
 * cast, conversion or callback is logged and swallowed.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.push;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.internal.MessageFactory;
import com.alritra.chat.protobuf.message.NewMessagePush;

public class ChatNewMessagePushHandler extends ChatMessageBaseHandler {
    private static final String TAG = "ChatNewMessagePushHandler";

    public ChatNewMessagePushHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            NewMessagePush newMessagePush = (NewMessagePush) chatPackage.getPayload();
            if (newMessagePush == null) {
                SDKLog.e(TAG, "new message push is null");
                return;
            }
            // MessageFactory builds the whole message model from the push; this handler adds no
            // filtering of its own.
            MessageInfo messageInfo = MessageFactory.INSTANCE.createMessage(newMessagePush);
            handler.onHandleReceiveMessage(messageInfo);
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}
