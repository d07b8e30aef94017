/*
 * Converts a user-info query response into a list of UserInfo through UserFactory and forwards it
 * to the ChatHandler's query callback. A null payload is logged and dropped, and any exception is
 * logged and swallowed, so no callback occurs.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.result;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.internal.UserFactory;
import com.alritra.chat.protobuf.config.UserInfoRet;

import java.util.List;

public class ChatQueryUserHandler extends ChatMessageBaseHandler {
    private static final String TAG = "ChatQueryUserHandler";

    public ChatQueryUserHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            //协议处理
            UserInfoRet userInfoRet = (UserInfoRet) chatPackage.getPayload();
            if (userInfoRet == null) {
                SDKLog.e(TAG, "query user ret is null");
                return;
            }
            // All mapping from protobuf user records to UserInfo happens inside UserFactory; this
            // handler passes the result on unchanged.
            List<UserInfo> userInfos = UserFactory.INSTANCE.createUsers(userInfoRet);
            handler.onHandlerQueryUser(userInfos);
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}
