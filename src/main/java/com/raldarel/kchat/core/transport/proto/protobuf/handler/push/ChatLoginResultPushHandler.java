/*
 * Reads a login result push and forwards its app id, uid and the op code from its common result to
 * the ChatHandler. It then reports the whole push through DotManager. A missing push or missing
 * result stops processing after a log, and exceptions are logged and swallowed.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.push;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.alritra.chat.protobuf.LoginResultPush;
import com.alritra.chat.protobuf.extra.CommonResult;

public class ChatLoginResultPushHandler extends ChatMessageBaseHandler {
    private static final String TAG = "ChatLoginResultPushHandler";

    public ChatLoginResultPushHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            LoginResultPush push = (LoginResultPush) chatPackage.getPayload();
            if (push == null) {
                SDKLog.e(TAG, "login result push is null");
                return;
            }
            CommonResult commonResult = push.getResult();
            if (commonResult == null) {
                SDKLog.e(TAG, "login result push common result is null or failed");
                return;
            }
            // The push's toString is built only when debug logging is on, which saves the string
            // cost otherwise.
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "handlerMessage loginResultPush: " + push.toString());
            }
            // The handler is notified before the report, so an exception inside the handler call
            // skips the report.
            handler.onHandleLoginResultPush(push.getAppId(), push.getUid(), commonResult.getOpCode());
            DotManager.Companion.getInstance().loginResult(push);
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}
