package com.raldarel.kchat.core.transport.proto.json.handler.result;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.raldarel.kchat.core.transport.proto.json.model.GroupEntry;

/**
 * Handles the replies of the group_v2 operations (create, kick, modifyname, invite, quit,
 * disband); the package's cmd names the operation.
 */
public class GroupOperationHandler extends ChatMessageBaseHandler {
    private static final String TAG = "GroupOperationHandler";

    public GroupOperationHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "handlerMessage chatPackage: " + chatPackage.toString() + ", \nhandler: " + this);
            }
            Object payload = chatPackage.getPayload();
            // The reply carries the group either directly or wrapped with its message.
            GroupInfo groupInfo = payload instanceof GroupEntry ? ((GroupEntry) payload).getGroupInfo() : (GroupInfo) payload;
            if (groupInfo == null) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "GroupInfo is null");
                }
                return;
            }
            handler.onHandleGroupOperationResult(chatPackage.getCmd(), groupInfo);
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err:", e);
        }
    }
}
