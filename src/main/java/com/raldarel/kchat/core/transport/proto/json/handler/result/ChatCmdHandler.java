/*
 * Handles replies to chat-level commands. It checks the package's cmd against the recall command
 * and hands the cmd and raw payload to onHandlerRecallMessage. Any other cmd is logged in debug
 * mode and ignored. Exceptions are caught and logged as errors.
 */
package com.raldarel.kchat.core.transport.proto.json.handler.result;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.raldarel.kchat.core.transport.proto.json.ChatJsonCmdConst;

public class ChatCmdHandler extends ChatMessageBaseHandler {

    private static final String TAG = "ChatCmdHandler";

    public ChatCmdHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "handlerMessage chatPackage: " + chatPackage.toString() + ", \nhandler: " + this);
            }
            // The dispatcher maps only the recall command here, so the else branch is reached only
            // if the map and this check disagree.
            if (ChatJsonCmdConst.ChatCmd.CHAT_SDK_RECALL_MESSAGE.equals(chatPackage.getCmd())) {
                onHandlerRecallMessage(chatPackage.getCmd(), chatPackage.getPayload());
            } else {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "handlerMessage unknown cmd: " + chatPackage.getCmd() + ", ignore!");
                }
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err:", e);
        }
    }

    private void onHandlerRecallMessage(String cmd, Object payload) {

    }
}
