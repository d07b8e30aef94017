/*
 * Handles the online message-delete push by casting the package payload to MessageInfo and passing
 * it to ChatHandler.onHandleMessageDelete. A null payload is dropped. Errors such as a failed cast
 * are logged only when debug logging is on.
 */
package com.raldarel.kchat.core.transport.proto.json.handler.push;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;

public class MessageDeletePushHandler extends ChatMessageBaseHandler {

    private static final String TAG = "MessageDeletePushHandler";

    public MessageDeletePushHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "handlerMessage chatPackage: " + chatPackage.toString() + ", \nhandler: " + this);
            }
            if (chatPackage.getPayload() == null) {
                return;
            }
            MessageInfo messageInfo = (MessageInfo) chatPackage.getPayload();
            handler.onHandleMessageDelete(messageInfo);
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "handlerMessage err:", e);
            }
        }
    }
}
