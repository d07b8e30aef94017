/*
 * Handles group change pushes from the server. It casts the package payload to GroupEntry, then
 * drops the push if it has no group info or if it reports the current user's own quit or disband.
 * Any other push is passed to ChatHandler.onHandleGroupPush along with its cmd.
 */
package com.raldarel.kchat.core.transport.proto.json.handler.push;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.raldarel.kchat.core.transport.proto.json.ChatJsonCmdConst;
import com.raldarel.kchat.core.transport.proto.json.model.GroupEntry;

public class GroupPushHandler extends ChatMessageBaseHandler {
    private static final String TAG = "GroupPushHandler";

    public GroupPushHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "handlerMessage chatPackage: " + chatPackage.toString() + ", \nhandler: " + this);
            }
            // A package without a payload is dropped silently. A payload of the wrong type fails
            // the cast below and is logged as an error.
            if (chatPackage.getPayload() == null) {
                return;
            }
            GroupEntry entry = (GroupEntry) chatPackage.getPayload();
            onHandlerGroupPush(chatPackage.getCmd(), entry);
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err:", e);
        }
    }

    /**
     * Public so that a GroupEntry obtained by other means can be applied directly. Group info is
     * required, but the message may be null.
     */
    public void onHandlerGroupPush(String cmd, GroupEntry entry) {
        if (entry.getGroupInfo() == null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "GroupInfo is null");
            }
            return;
        }
        // Only quit and disband pushes can be filtered out; create, rename, invite and kick always
        // reach the handler.
        if (isIgnoreCmd(cmd, entry.getGroupInfo(), entry.getMessage())) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "Ignore cmd: " + cmd + ", groupInfo: " + entry.getGroupInfo() + ", messageInfo: " + entry.getMessage());
            }
            return;
        }
        handler.onHandleGroupPush(cmd, entry.getGroupInfo(), entry.getMessage());
    }

    /**
     * 判断是否忽略群操作推送。
     *
     * @param cmd       命令
     * @param groupInfo 群信息
     * @return true：忽略；false：不忽略
     */
    private boolean isIgnoreCmd(String cmd, GroupInfo groupInfo, MessageInfo messageInfo) {
        // The current user id is compared with the sender id, and a missing message counts as
        // sender 0. For example, if user 42 quits and the push carries sender 42, the push is
        // ignored. If the sender is 7, it is passed on.
        if (ChatJsonCmdConst.GroupPushV2Cmd.PUSH_GROUP_QUIT.equals(cmd) || ChatJsonCmdConst.GroupPushV2Cmd.PUSH_GROUP_DISBAND.equals(cmd)) {
            //退群或者解散，如果是自己就忽略
            return UserManager.getInstance().getCurrentUserId() == (messageInfo == null ? 0 : messageInfo.getSenderId());
        }
        return false;
    }
}
