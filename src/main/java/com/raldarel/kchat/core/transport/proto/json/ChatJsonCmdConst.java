/*
 * Holds the command strings that name JSON requests sent to the IM server and the pushes it sends
 * back, grouped into nested classes by area. ChatJsonMessageHandler uses each string as a key in
 * its dispatch map, so an incoming package's cmd must match one of these exactly.
 */
package com.raldarel.kchat.core.transport.proto.json;

/**
 * 定义与IM服务器通信的JSON请求的命令
 */
public final class ChatJsonCmdConst {
    /**
     * Chat-level request commands; the recall command is routed to ChatCmdHandler.
     */
    public static final class ChatCmd {

        /**
         * SDK撤回消息
         */
        public static final String CHAT_SDK_RECALL_MESSAGE = "chat.sdkRecallMessage";  //撤回消息
    }

    /**
     * Group operation request commands; all six share one GroupOperationHandler in the JSON
     * dispatch map.
     */
    public static final class GroupV2Cmd {
        /**
         * V2版本群聊创建
         */
        public static final String GROUP_CREATE = "group_v2.create";

        /**
         * V2版本群聊解散
         */
        public static final String GROUP_DISBAND = "group_v2.disband";

        /**
         * V2版本群聊添加用户
         */
        public static final String GROUP_INVITE = "group_v2.invite";

        /**
         * V2版本群聊修改群名称
         */
        public static final String GROUP_MODIFY_NAME = "group_v2.modifyname";

        /**
         * V2版本群聊踢人
         */
        public static final String GROUP_KICK = "group_v2.kick";

        /**
         * V2版本群聊退出
         */
        public static final String GROUP_QUIT = "group_v2.quit";
    }

    /**
     * Server push commands for group changes; each value is the matching GroupV2Cmd value prefixed
     * with "push.", for example "group_v2.kick" and "push.group_v2.kick".
     */
    public static class GroupPushV2Cmd {

        /**
         * V2版本群聊创建群聊
         */
        public static final String PUSH_GROUP_CREATE = "push.group_v2.create";

        /**
         * V2版本群聊修改群名称
         */
        public static final String PUSH_GROUP_MODIFY_NAME = "push.group_v2.modifyname";

        /**
         * V2版本群聊邀请成员
         */
        public static final String PUSH_GROUP_INVITE = "push.group_v2.invite";

        /**
         * V2版本群聊踢人
         */
        public static final String PUSH_GROUP_KICK = "push.group_v2.kick";

        /**
         * V2版本群聊退出
         */
        public static final String PUSH_GROUP_QUIT = "push.group_v2.quit";

        /**
         * V2版本群聊解散
         */
        public static final String PUSH_GROUP_DISBAND = "push.group_v2.disband";

    }

    /**
     * Chat pushes from the server; the delete push is handled by MessageDeletePushHandler.
     */
    public static final class ChatPushCmd {
        /**
         * 在线删除消息
         */
        public static final String PUSH_CHAT_DELETE = "push.chat.delete"; //在线删除消息

    }
}
