/*
 * Decouples the caller's thread from a ChatHandler. Each method packs its arguments into a
 * Runnable, hands it to the executor and returns at once, and the delegate runs whenever the
 * executor schedules that task. Inside each task the delegate call is timed with
 * System.currentTimeMillis, and when SDKLog debug logging is on the elapsed milliseconds are
 * logged under the method's name. The ordering and threading of delivered events therefore come
 * from the supplied Executor: a single-thread executor keeps calls in submission order, while a
 * pooled one gives no such guarantee.
 */
package com.raldarel.kchat.core.handler;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.game.model.GameUserRelation;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.DeleteHistory;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.UserServerMute;
import com.raldarel.kchat.core.transport.ConfigEntry;
import com.raldarel.kchat.core.transport.HistoryMessageIdInfo;
import com.raldarel.kchat.core.transport.InitPushEntry;
import com.raldarel.kchat.core.transport.UserInfoChangePushEntry;
import com.alritra.chat.protobuf.extra.CommonOpCode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * All sixteen callbacks follow the same pattern, so a new ChatHandler method needs a matching
 * forwarding override here or this class will not compile.
 */
public class ChatHandlerWrapper implements ChatHandler {
    private static final String TAG = "ChatHandlerWrapper";
    /**
     * The delegate that does the real work; it is invoked only from executor tasks, never directly
     * on the caller's thread.
     */
    private final ChatHandler handler;
    /**
     * Supplies the thread for every forwarded call; its scheduling decides whether two callbacks
     * can run on the delegate at the same time.
     */
    private final Executor executor;

    /**
     * Neither argument is checked: a null executor throws NullPointerException on the first
     * callback, and a null handler throws inside the submitted task instead.
     */
    public ChatHandlerWrapper(ChatHandler chatHandler, Executor executor) {
        this.handler = chatHandler;
        this.executor = executor;
    }

    @Override
    public void onHandleLoginResultPush(final int appId, final long serverUserId, final CommonOpCode reason) {
        // Arguments are final so the anonymous Runnable can capture them, and they are captured by
        // reference, so the delegate sees any change the caller makes to them after this method
        // returns.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The clock starts when the task runs, not when it was submitted, so the logged
                // figure leaves out time spent in the queue; for example, a start of 1000 and an
                // end of 1042 logs "duration: 42".
                long start = System.currentTimeMillis();
                handler.onHandleLoginResultPush(appId, serverUserId, reason);
                // The timestamp is taken even when debug logging is off; only the string building
                // and the log call are skipped. If the delegate throws, this line is never
                // reached, no duration is logged, and the exception is handled however the
                // executor handles task failures.
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandleLoginResultPush duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerInitPush(final InitPushEntry initPushEntry) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerInitPush(initPushEntry);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerInitPush duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerJoinChannel(final List<ChannelBase> channels, final List<ChannelBase> exitChannels) {
        // Both lists travel in one task, so the delegate sees the joins and exits of one push
        // together rather than as two separately scheduled calls.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerJoinChannel(channels, exitChannels);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerJoinChannel duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerExitChannel(final List<ChannelBase> exitChannels) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerExitChannel(exitChannels);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerExitChannel duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerConfig(final ConfigEntry configEntry) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerConfig(configEntry);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerConfig duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandleGroupOperationResult(final String operation, final GroupInfo groupInfo) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandleGroupOperationResult(operation, groupInfo);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandleGroupOperationResult duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandleGroupPush(final String operation, final GroupInfo groupInfo, final MessageInfo message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandleGroupPush(operation, groupInfo, message);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandleGroupPush duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandleReceiveMessage(final MessageInfo message) {
        // Each received message becomes its own task, so a burst of messages hands the executor
        // one Runnable per message.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandleReceiveMessage(message);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandleReceiveMessage duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandleMessageDelete(final MessageInfo message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandleMessageDelete(message);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandleMessageDelete duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerHistoryMessageIds(final Map<String, HistoryMessageIdInfo> messageIds) {
        // The map reference is passed through as it is; nothing here copies or iterates it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerHistoryMessageIds(messageIds);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerHistoryMessageIds duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerHistoryMessages(final List<MessageInfo> messageInfos) {
        // As with the id map, the list is handed over without copying, and the ids and the
        // messages arrive as separate tasks whose relative order depends on the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerHistoryMessages(messageInfos);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerHistoryMessages duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerQueryUser(final List<UserInfo> userInfos) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerQueryUser(userInfos);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerQueryUser duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerUserPropertyChange(final UserInfoChangePushEntry userInfo) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerUserPropertyChange(userInfo);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerUserPropertyChange duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerUserRelation(final GameUserRelation userRelation) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerUserRelation(userRelation);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerUserRelation duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerUserServerMute(final UserServerMute userServerMute) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerUserServerMute(userServerMute);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerUserServerMute duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

    @Override
    public void onHandlerDeleteHistory(final DeleteHistory deleteHistory) {
        // Like every other callback, this one returns nothing to the caller, which cannot tell
        // when or whether the delegate finished.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                handler.onHandlerDeleteHistory(deleteHistory);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerDeleteHistory duration: " + (System.currentTimeMillis() - start));
                }
            }
        });
    }

}
