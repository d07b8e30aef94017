/*
 * Routes JSON packages from the WebSocket layer to a per-command ChatMessageHandler and runs the
 * chosen handler on an executor. The constructor builds a map from the command strings in
 * ChatJsonCmdConst to handler instances, and the map is only read afterwards. When handlerMessage
 * finds a handler for the package's cmd, it queues the work and returns true. Otherwise it returns
 * false, so the caller can try another message handler.
 */
package com.raldarel.kchat.core.transport.proto.json.handler;

import com.raldarel.chat.common.core.transport.WebSocketMessageHandler;
import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.transport.ChatMessageHandler;
import com.raldarel.kchat.core.transport.proto.json.ChatJsonCmdConst;
import com.raldarel.kchat.core.transport.proto.json.handler.push.GroupPushHandler;
import com.raldarel.kchat.core.transport.proto.json.handler.push.MessageDeletePushHandler;
import com.raldarel.kchat.core.transport.proto.json.handler.result.ChatCmdHandler;
import com.raldarel.kchat.core.transport.proto.json.handler.result.GroupOperationHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 基于JSON格式的消息处理类
 */
public class ChatJsonMessageHandler implements WebSocketMessageHandler {
    private static final String TAG = "ChatJsonMessageHandler";
    /**
     * Runs every dispatched handler, so handler work happens off the thread that calls
     * handlerMessage.
     */
    private final Executor mExecutor;
    /**
     * Maps a command string to its handler; several commands share one handler instance, which
     * then branches on the cmd itself.
     */
    private final Map<String, ChatMessageHandler> mHandler = new HashMap<>();

    /**
     * @param handler  消息处理实现类
     * @param executor 消息延迟处理类
     */
    public ChatJsonMessageHandler(ChatHandler handler, Executor executor) {
        // initHandler does not touch mExecutor, so it is safe to assign the executor after the map
        // is filled.
        initHandler(handler);
        this.mExecutor = executor;
    }

    /**
     * One handler instance is built per area and registered under each of its commands, giving 14
     * entries in total. Registering the same key twice would replace the earlier handler.
     */
    private void initHandler(ChatHandler handler) {
        //撤回消息
        ChatCmdHandler chatCmdHandler = new ChatCmdHandler(handler);
        mHandler.put(ChatJsonCmdConst.ChatCmd.CHAT_SDK_RECALL_MESSAGE, chatCmdHandler);

        //群操作
        GroupOperationHandler groupOperationHandler = new GroupOperationHandler(handler);
        mHandler.put(ChatJsonCmdConst.GroupV2Cmd.GROUP_CREATE, groupOperationHandler);
        mHandler.put(ChatJsonCmdConst.GroupV2Cmd.GROUP_KICK, groupOperationHandler);
        mHandler.put(ChatJsonCmdConst.GroupV2Cmd.GROUP_MODIFY_NAME, groupOperationHandler);
        mHandler.put(ChatJsonCmdConst.GroupV2Cmd.GROUP_INVITE, groupOperationHandler);
        mHandler.put(ChatJsonCmdConst.GroupV2Cmd.GROUP_QUIT, groupOperationHandler);
        mHandler.put(ChatJsonCmdConst.GroupV2Cmd.GROUP_DISBAND, groupOperationHandler);

        //消息删除
        MessageDeletePushHandler messageDeletePushHandler = new MessageDeletePushHandler(handler);
        mHandler.put(ChatJsonCmdConst.ChatPushCmd.PUSH_CHAT_DELETE, messageDeletePushHandler);

        //群推送
        GroupPushHandler groupPushHandler = new GroupPushHandler(handler);
        mHandler.put(ChatJsonCmdConst.GroupPushV2Cmd.PUSH_GROUP_CREATE, groupPushHandler);
        mHandler.put(ChatJsonCmdConst.GroupPushV2Cmd.PUSH_GROUP_MODIFY_NAME, groupPushHandler);
        mHandler.put(ChatJsonCmdConst.GroupPushV2Cmd.PUSH_GROUP_INVITE, groupPushHandler);
        mHandler.put(ChatJsonCmdConst.GroupPushV2Cmd.PUSH_GROUP_KICK, groupPushHandler);
        mHandler.put(ChatJsonCmdConst.GroupPushV2Cmd.PUSH_GROUP_QUIT, groupPushHandler);
        mHandler.put(ChatJsonCmdConst.GroupPushV2Cmd.PUSH_GROUP_DISBAND, groupPushHandler);
    }

    @Override
    public boolean handlerMessage(ChatPackage chatPackage) {
        try {
            // A cmd that is not in the map, including a null cmd, falls through to return false
            // without logging.
            if (mHandler.containsKey(chatPackage.getCmd())) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "handlerMessage ChatPackage: " + chatPackage + ", \nMessageHandler: " + this);
                }
                ChatMessageHandler handler = mHandler.get(chatPackage.getCmd());
                // true means only that the work was queued; the handler runs later on mExecutor,
                // and its own errors are not seen here.
                if (handler != null) {
                    handlerMessage(handler, chatPackage);
                    return true;
                }
            }
        } catch (Exception e) {
            // Failures such as a null chatPackage or an executor that refuses the task end up
            // here. They are logged only when debug logging is on, and then reported as false.
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "handlerMessage err:", e);
            }
        }
        return false;
    }

    /**
     * Wraps a single handler call in a Runnable. The handler and package are captured as final, so
     * the task uses exactly the pair chosen during dispatch.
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
