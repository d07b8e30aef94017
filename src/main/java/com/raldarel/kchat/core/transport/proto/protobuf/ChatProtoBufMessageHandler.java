/*
 * Routes protobuf packages to a per-message-type ChatMessageHandler and runs it on an executor,
 * using the same flow as the JSON dispatcher. Each key is the name of a protobuf message's
 * descriptor, so a package's cmd must be the plain message type name, not a JSON-style command
 * string. Server pushes and request results both go through one map. handlerMessage returns true
 * once work is queued, and false for unknown types or dispatch failures.
 */
package com.raldarel.kchat.core.transport.proto.protobuf;

import com.raldarel.chat.common.core.transport.WebSocketMessageHandler;
import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.transport.ChatMessageHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.push.ChatAnotherLoginPushHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.push.ChatDeleteHistoryPushHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.push.ChatInitPushHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.push.ChatLoginResultPushHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.push.ChatNewMessagePushHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.push.ChatUserInfoChangePushHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.push.ChatUserMutedPushHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.result.ChatConfigHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.result.ChatExitChannelHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.result.ChatHistoryMessageHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.result.ChatHistoryMessageIdsHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.result.ChatJoinChannelHandler;
import com.raldarel.kchat.core.transport.proto.protobuf.handler.result.ChatQueryUserHandler;
import com.alritra.chat.protobuf.AnotherLoginPush;
import com.alritra.chat.protobuf.LoginResultPush;
import com.alritra.chat.protobuf.channel.ExitChannelRet;
import com.alritra.chat.protobuf.channel.InitPush;
import com.alritra.chat.protobuf.channel.JoinChannelRet;
import com.alritra.chat.protobuf.config.ConfigRet;
import com.alritra.chat.protobuf.config.UserInfoChangePush;
import com.alritra.chat.protobuf.config.UserInfoRet;
import com.alritra.chat.protobuf.extra.DeleteHistoryPush;
import com.alritra.chat.protobuf.extra.MutedPush;
import com.alritra.chat.protobuf.message.HistoryMsgIdRet;
import com.alritra.chat.protobuf.message.HistoryMsgRet;
import com.alritra.chat.protobuf.message.NewMessagePush;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 基于protobuf格式的消息处理类
 */
public class ChatProtoBufMessageHandler implements WebSocketMessageHandler {
    private static final String TAG = "ChatProtoBufMessageHandler";
    /**
     * Every handler runs on this executor rather than on the thread that calls handlerMessage.
     */
    private final Executor mExecutor;
    /**
     * Keyed by message type name and filled with 13 entries in the constructor. The map is only
     * read after that.
     */
    private final Map<String, ChatMessageHandler> mHandler = new HashMap<>();

    /**
     * @param handler 消息处理实现类
     * @param executor 消息延迟处理类
     */
    public ChatProtoBufMessageHandler(ChatHandler handler, Executor executor) {
        // The map is built before the executor is stored, and initHandler does not use the
        // executor.
        initHandler(handler);
        this.mExecutor = executor;
    }

    /**
     * Registers push types (InitPush, login, new message, user info, mute, delete history) and
     * result types (the …Ret messages). Each type gets its own handler instance.
     */
    private void initHandler(ChatHandler handler) {
        //初始化连接成功消息
        ChatInitPushHandler initPushHandler = new ChatInitPushHandler(handler);
        // getDescriptor().getName() gives the unqualified message name. Two types with the same
        // name from different protobuf packages would share one key, and the later put would win.
        mHandler.put(InitPush.getDescriptor().getName(), initPushHandler);

        //用户登录结果推送消息
        ChatLoginResultPushHandler loginResultPushHandler = new ChatLoginResultPushHandler(handler);
        mHandler.put(LoginResultPush.getDescriptor().getName(), loginResultPushHandler);
        // Other-device login pushes get a separate handler, not the login result handler.
        mHandler.put(AnotherLoginPush.getDescriptor().getName(), new ChatAnotherLoginPushHandler(handler));

        //新消息推送
        ChatNewMessagePushHandler newMessagePushHandler = new ChatNewMessagePushHandler(handler);
        mHandler.put(NewMessagePush.getDescriptor().getName(), newMessagePushHandler);

        //用户信息变更
        ChatUserInfoChangePushHandler userInfoChangePushHandler = new ChatUserInfoChangePushHandler(handler);
        mHandler.put(UserInfoChangePush.getDescriptor().getName(), userInfoChangePushHandler);

        //禁言、解禁通知
        ChatUserMutedPushHandler userMutedPushHandler = new ChatUserMutedPushHandler(handler);
        mHandler.put(MutedPush.getDescriptor().getName(), userMutedPushHandler);

        //消息删除通知
        ChatDeleteHistoryPushHandler deleteHistoryPushHandler = new ChatDeleteHistoryPushHandler(handler);
        mHandler.put(DeleteHistoryPush.getDescriptor().getName(), deleteHistoryPushHandler);

        //加入频道处理
        ChatJoinChannelHandler joinChannelHandler = new ChatJoinChannelHandler(handler);
        // The handlers from here on process replies to client requests such as joining a channel
        // or fetching history.
        mHandler.put(JoinChannelRet.getDescriptor().getName(), joinChannelHandler);

        //退出频道处理
        ChatExitChannelHandler exitChannelHandler = new ChatExitChannelHandler(handler);
        mHandler.put(ExitChannelRet.getDescriptor().getName(), exitChannelHandler);

        //获取配置信息处理
        ChatConfigHandler configHandler = new ChatConfigHandler(handler);
        mHandler.put(ConfigRet.getDescriptor().getName(), configHandler);

        //历史消息ID处理
        ChatHistoryMessageIdsHandler historyMessageIdsHandler = new ChatHistoryMessageIdsHandler(handler);
        mHandler.put(HistoryMsgIdRet.getDescriptor().getName(), historyMessageIdsHandler);

        //历史消息处理
        ChatHistoryMessageHandler historyMessageHandler = new ChatHistoryMessageHandler(handler);
        mHandler.put(HistoryMsgRet.getDescriptor().getName(), historyMessageHandler);

        //用户信息查询
        ChatQueryUserHandler queryUserHandler = new ChatQueryUserHandler(handler);
        mHandler.put(UserInfoRet.getDescriptor().getName(), queryUserHandler);
    }

    @Override
    public boolean handlerMessage(ChatPackage chatPackage) {
        try {
            // Types with no entry, including a null cmd, return false so other message handlers
            // can take the package.
            if (mHandler.containsKey(chatPackage.getCmd())) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "handlerMessage ChatPackage: " + chatPackage + ", \nMessageHandler: " + this);
                }
                // The null check below never fails for keys found by containsKey, because every
                // value put in initHandler is non-null.
                ChatMessageHandler handler = mHandler.get(chatPackage.getCmd());
                if (handler != null) {
                    handlerMessage(handler, chatPackage);
                    return true;
                }
            }
        } catch (Exception e) {
            // Covers a null package or an executor that rejects the task. These are logged only in
            // debug mode and reported as false.
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "handlerMessage err:", e);
            }
        }
        return false;
    }

    /**
     * Captures the handler and package as final so the queued Runnable calls exactly the pair
     * chosen by the lookup.
     */
    private void handlerMessage(final ChatMessageHandler handler, final ChatPackage chatPackage) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                handler.handlerMessage(chatPackage);
            }
        });
    }
}
