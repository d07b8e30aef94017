/*
 * Routes each chat call from the game onto one of two threads and forwards it to the current
 * ChatSDKApi instance, logging how long the work took when debug logging is on. Channel, message,
 * user and teardown work goes to a background executor; opening and closing chat, sharing, pause
 * handling and mute settings are posted to the main handler. initSDK creates the ChatSDKApi. The
 * other forwarding methods act only when that instance exists, and most of them log an error
 * otherwise. mCurrentUserId and mInit together record which user is initialized; they are written
 * as a pair under mLock, so initSDK and destroySDK decide whether to initialize, skip or tear down
 * from the same snapshot.
 */
package com.raldarel.kchat.core;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.unity.comm.UnityFunCall;
import com.raldarel.kchat.core.game.GameManager;
import com.raldarel.kchat.core.game.model.GameUser;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;
import com.raldarel.kchat.core.task.TaskManager;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Package-private facade. Every public-facing method returns at once after queuing a Runnable, so
 * callers never block on SDK work. Each xxxInternal method runs on the thread its wrapper chose.
 */
class ChatSDKInternal {

    private static final String TAG = "ChatSDKInternal";

    /**
     * Volatile so onApplicationPauseInternal can read it on the main thread without taking mLock.
     * It is only written through setInitState, together with mCurrentUserId.
     */
    private volatile boolean mInit = false;

    /**
     * Volatile because initSDKInternal writes it on the executor thread, while the main-handler
     * Runnables (openChat, closeChat, shareMessage, setMuteSetting) read it on another thread.
     */
    private volatile ChatSDKApi mChatSDKApi;
    /**
     * Id of the user whose initialization last completed. setInitState sets it to 0L when
     * destroySDK runs. It is only meaningful while mInit is true.
     */
    private long mCurrentUserId;
    /**
     * Guards the pair mCurrentUserId and mInit so isOtherUser, hasInit and setInitState each see
     * both fields from the same update.
     */
    private final Object mLock = new Object();
    private final Handler mMainHandler;
    private final Executor mTaskExecutor;

    /**
     * Both the handler and the executor come from the TaskManager singleton, so every instance of
     * this class shares the same threads.
     */
    ChatSDKInternal() {
        mMainHandler = TaskManager.INSTANCE.getMainHandler();
        mTaskExecutor = TaskManager.INSTANCE.getChatHandlerTask();
    }

    public ChatSDKApi getChatSDKApi() {
        return mChatSDKApi;
    }

    /**
     * user.wrapUser() is evaluated inside the Runnable, so the GameUser is converted on the
     * executor thread. Its state is read when the task runs, not when initSDK is called.
     */
    void initSDK(final Activity gameActivity, final int appId, final String deviceId,
                 final GameUser user, final String joinChannelsJson,
                 final String gameConfigJSON, final String gameUIConfigJSON,
                 final UnityFunCall funCall) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // elapsedRealtime is monotonic, so the logged duration is not skewed if the wall
                // clock changes during init.
                long starTimeMillis = SystemClock.elapsedRealtime();
                initSDKInternal(gameActivity, appId,
                        deviceId, user.wrapUser(), joinChannelsJson, gameConfigJSON, gameUIConfigJSON,
                        funCall);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "initSDK duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * Example: user 100 is initialized and a call arrives for user 200. isOtherUser is true, so
     * the old instance destroys user 100. A new instance is created, hasInit(200) is false,
     * initSDK runs, and the state becomes (200, true). Example: the same user 100 calls again
     * without force init. isOtherUser is false, a new instance is still assigned, hasInit(100) is
     * true, and the method returns before that instance's initSDK is called.
     */
    private void initSDKInternal(Activity gameActivity, int appId, String deviceId,
                                 UserInfo user, String joinChannelsJson,
                                 String gameConfigJSON, String gameUIConfigJSON,
                                 UnityFunCall funCall) {
        // The teardown uses the previous mCurrentUserId and runs on the old instance before the
        // field is overwritten. Otherwise the old user's session could no longer be reached.
        if (isOtherUser(user.getUserId())) {
            if (mChatSDKApi != null) {
                mChatSDKApi.destroySDK(mCurrentUserId, false);
            }
        }
        // The field is replaced on every call, before the already-initialized check below.
        mChatSDKApi = new ChatSDKApiImpl();

        // The game configuration has to be loaded here first, because getConfig() on the next line
        // reads isForceInit from it.
        GameManager.Companion.getInstance().init(gameConfigJSON, gameUIConfigJSON, funCall);

        // With force init the duplicate check is skipped, and initSDK runs even for the user who
        // is already initialized.
        if (!GameManager.Companion.getInstance().getConfig().isForceInit()) {
            if (hasInit(user.getUserId())) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "Current user: " + user.getUserId() + " has init.");
                }
                return;
            }
        } else {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "Game user : " + user.getUserId() + " force init sdk.");
            }
        }

        // State is recorded only after initSDK returns. If it throws, mCurrentUserId and mInit
        // keep their previous values.
        mChatSDKApi.initSDK(gameActivity, appId, deviceId, user, joinChannelsJson);
        setInitState(user.getUserId(), true);
    }

    /**
     * As with initSDK, wrapUser is called on the executor thread when the task runs.
     */
    void updateUser(final GameUser user) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                updateUserInternal(user.wrapUser());
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "updateUser duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * Checks only that an instance exists, not mInit. After destroySDK, updates still reach the
     * last ChatSDKApi.
     */
    private void updateUserInternal(UserInfo user) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateUserInternal user: " + user);
        }
        if (mChatSDKApi != null) {
            mChatSDKApi.updateUser(user);
        } else {
            SDKLog.e(TAG, "updateUserInternal, ChatSDKApi not init!");
        }
    }

    void joinChannels(final String channelsJson) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                joinChannelsInternal(channelsJson);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "joinChannelsInternal duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * channelsJson is passed through unparsed; ChatSDKApi interprets it.
     */
    private void joinChannelsInternal(String channelsJson) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "joinChannels joinChannelsJson: " + channelsJson);
        }
        if (mChatSDKApi != null) {
            mChatSDKApi.joinChannels(channelsJson);
        } else {
            SDKLog.e(TAG, "joinChannelsInternal, ChatSDKApi not init!");
        }
    }

    void exitChannels(final String channelsJson) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                exitChannelsInternal(channelsJson);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "exitChannels duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    private void exitChannelsInternal(String channelsJson) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "exitChannels exitChannelsJson: " + channelsJson);
        }
        if (mChatSDKApi != null) {
            mChatSDKApi.exitChannels(channelsJson);
        } else {
            SDKLog.e(TAG, "exitChannelsInternal, ChatSDKApi not init!");
        }
    }

    /**
     * Same executor path as joinChannels and exitChannels. On a single-threaded executor, channel
     * operations would run in submission order, but that depends on what TaskManager supplies.
     */
    void updateChannels(final String channelsJson) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                updateChannelsInternal(channelsJson);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "updateChannelsInternal duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    private void updateChannelsInternal(String channelsJson) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateChannelsInternal updateChannelsJson: " + channelsJson);
        }
        if (mChatSDKApi != null) {
            mChatSDKApi.updateChannels(channelsJson);
        } else {
            SDKLog.e(TAG, "updateChannelsInternal, ChatSDKApi not init!");
        }
    }

    /**
     * Posted to the main handler rather than the executor, because this call works with the game
     * Activity.
     */
    void openChat(final Activity gameActivity, final String channelId, final int channelType) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                openChatInternal(gameActivity, channelId, channelType);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "openChat duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    private void openChatInternal(Activity gameActivity, String channelId, int channelType) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "showChatActivity channelId: " + channelId
                    + ", channelType: " + channelType);
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.openChat(gameActivity, channelId, channelType);
        } else {
            SDKLog.e(TAG, "openChatInternal, ChatSDKApi not init!");
        }
    }

    /**
     * isHiddenChat is passed through unchanged; closeChatInternal only logs and forwards it.
     */
    void closeChat(final Activity gameActivity, final boolean isHiddenChat) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                closeChatInternal(gameActivity, isHiddenChat);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "closeChat duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    private void closeChatInternal(Activity gameActivity, boolean isHiddenChat) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "closeChatInternal isHiddenChat: " + isHiddenChat);
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.closeChat(gameActivity, isHiddenChat);
        } else {
            SDKLog.e(TAG, "closeChatInternal, ChatSDKApi not init!");
        }
    }

    /**
     * Overload for extras already serialized as strings. It reaches the String-based
     * ChatSDKApi.sendMessage.
     */
    void sendMessage(final int channelType, final String channelId, final String content,
                     final int showType, final String extra, final int gameType,
                     final String gameExtra) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                sendMessageInternal(channelType, channelId, content, showType, extra, gameType, gameExtra);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "sendMessage duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * Overload for structured extras: a MessageInfoExtra and a JSONObject. It reaches the matching
     * typed ChatSDKApi.sendMessage overload.
     */
    void sendMessage(final int channelType, final String channelId, final String content, final int showType,
                     final MessageInfoExtra extra, final int gameType, final JSONObject gameExtra) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                sendMessageInternal(channelType, channelId, content, showType, extra, gameType, gameExtra);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "sendMessage duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * Logs every argument at debug level, including content, and only when debug logging is
     * enabled.
     */
    private void sendMessageInternal(int channelType, String channelId, String content,
                                     int showType, String extra, int gameType,
                                     String gameExtra) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "sendMessage channelType: " + channelType
                    + ", channelId: " + channelId + ", content: " + content
                    + ", showType: " + showType + ", extra: " + extra
                    + ", gameType: " + gameType + ", gameExtra: " + gameExtra);
        }

        // When no instance exists, the message is dropped. This overload has no else branch
        // logging an error.
        if (mChatSDKApi != null) {
            mChatSDKApi.sendMessage(channelType, channelId, content,
                    showType, extra, gameType, gameExtra);
        }
    }

    private void sendMessageInternal(int channelType, String channelId, String content, int showType, MessageInfoExtra extra, int gameType, JSONObject gameExtra) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "sendMessage channelType: " + channelType
                    + ", channelId: " + channelId + ", content: " + content
                    + ", showType: " + showType + ", extra: " + extra
                    + ", gameType: " + gameType + ", gameExtra: " + gameExtra);
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.sendMessage(channelType, channelId, content, showType, extra, gameType, gameExtra);
        } else {
            SDKLog.e(TAG, "sendMessageInternal, ChatSDKApi not init!");
        }
    }

    /**
     * Posted to the main handler like openChat, since sharing receives the Activity.
     */
    void shareMessage(final Activity gameActivity, final String content, final int showType,
                      final String extra, final int gameType, final String gameExtra) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                shareMessageInternal(gameActivity, content, showType, extra, gameType, gameExtra);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "shareMessage duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    private void shareMessageInternal(Activity gameActivity, String content, int showType,
                                      String extra, int gameType, String gameExtra) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "shareMessageInternal content: " + content
                    + ", showType: " + showType + ", extra: " + extra
                    + ", gameType: " + gameType + ", gameExtra: " + gameExtra);
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.shareMessage(gameActivity, content, showType, extra, gameType, gameExtra);
        } else {
            SDKLog.e(TAG, "shareMessageInternal, ChatSDKApi not init!");
        }
    }

    void queryLastMessage() {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                queryLastMessageInternal();
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "queryLastMessage duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * Takes no arguments; which channels count as last is decided inside
     * ChatSDKApi.queryLastMessage.
     */
    private void queryLastMessageInternal() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryLastMessageInternal");
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.queryLastMessage();
        } else {
            SDKLog.e(TAG, "shareMessageInternal, ChatSDKApi not init!");
        }
    }

    /**
     * time, count and reverse reach ChatSDKApi unchanged; this class applies no range checks to
     * them.
     */
    void queryHistoryMessage(final int channelType, final String channelId, final long time,
                             final int count, final boolean reverse) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                queryHistoryMessageInternal(channelType, channelId, time, count, reverse);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "queryHistoryMessage duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * The debug log records only the method name, not the query arguments.
     */
    private void queryHistoryMessageInternal(int channelType, String channelId, long time, int count, boolean reverse) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryHistoryMessageInternal");
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.queryHistoryMessage(channelType, channelId, time, count, reverse);
        } else {
            SDKLog.e(TAG, "queryHistoryMessageInternal, ChatSDKApi not init!");
        }
    }

    /**
     * Runs on the main handler so the pause flag reaches ChatCoreManager on the same thread as the
     * other UI calls.
     */
    void onApplicationPause(final boolean pauseStatus) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                onApplicationPauseInternal(pauseStatus);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onApplicationPause duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * This method, unlike the others, calls ChatCoreManager directly instead of going through
     * mChatSDKApi.
     */
    private void onApplicationPauseInternal(boolean pauseStatus) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onApplicationPause pauseStatus: " + pauseStatus);
        }

        try {
            // Gated on mInit, not on mChatSDKApi. After destroySDK sets mInit to false, pause
            // events stop being forwarded even though the instance still exists.
            if (mInit) {
                // 离开或者回到游戏界面
                ChatCoreManager.getInstance().onApplicationPause(pauseStatus);
                // The transport gets the inverse flag: pauseStatus true (the game is leaving the
                // foreground) becomes onApplicationStatus(false).
                ChatCoreManager.getInstance().getTransport().onApplicationStatus(!pauseStatus);
            }
        } catch (Exception e) {
            // Any exception from the core manager or transport is logged here instead of escaping
            // the posted Runnable.
            SDKLog.e(TAG, "onApplicationPauseInternal err:", e);
        }
    }

    /**
     * allianceInfo is forwarded as an opaque string on the executor thread.
     */
    void updateAllianceInfo(final String allianceInfo) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                updateAllianceInfoInternal(allianceInfo);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "updateAllianceInfo duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });

    }

    private void updateAllianceInfoInternal(String allianceInfo) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateAllianceInfo");
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.updateAllianceInfo(allianceInfo);
        } else {
            SDKLog.e(TAG, "updateAllianceInfoInternal, ChatSDKApi not init!");
        }
    }

    /**
     * userId is the user being reported and can differ from mCurrentUserId; it is forwarded
     * unchanged.
     */
    void reportAvatar(final long userId) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                reportAvatarInternal(userId);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "reportAvatar duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    private void reportAvatarInternal(long userId) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "reportAvatar userId: " + userId);
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.reportAvatar(userId);
        } else {
            SDKLog.e(TAG, "reportAvatarInternal, ChatSDKApi not init!");
        }
    }

    /**
     * Gets the main handler from TaskManager again rather than from mMainHandler. Both come from
     * the same getMainHandler call source.
     */
    void setMuteSetting(final boolean mute, final String tip, final int tipType) {
        TaskManager.INSTANCE.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                setMuteSettingInternal(mute, tip, tipType);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "setMuteSettingInternal duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * The debug log includes the tip text and its type; all three values reach ChatSDKApi as
     * given.
     */
    private void setMuteSettingInternal(boolean mute, String tip, int tipType) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setMuteSettingInternal mute: " + mute + ", tip: " + tip + ", tipType: " + tipType);
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.setMuteSetting(mute, tip, tipType);
        } else {
            SDKLog.e(TAG, "setMuteSettingInternal, ChatSDKApi not init!");
        }
    }

    void setUserRelation(final String relationJSON) {
        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                setUserRelationInternal(relationJSON);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "setUserRelationInternal duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * relationJSON is forwarded unparsed; this class does not validate its format.
     */
    private void setUserRelationInternal(String relationJSON) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setUserRelationInternal relationJSON: " + relationJSON);
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.setUserRelation(relationJSON);
        } else {
            SDKLog.e(TAG, "setUserRelationInternal, ChatSDKApi not init!");
        }
    }

    /**
     * The user id is captured and the init state cleared on the calling thread, before the task is
     * queued. A later initSDK therefore already sees no initialized user and runs a full init, and
     * mInit turns false at once for onApplicationPause. Example: with state (100, true), userId
     * becomes 100, the state becomes (0, false), and the queued task calls destroySDK(100,
     * kicked).
     */
    void destroySDK(final boolean kicked) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "destroySDK userId: " + mCurrentUserId + ", kicked:" + kicked);
        }
        final long userId = mCurrentUserId;
        setInitState(0L, false);

        mTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long starTimeMillis = SystemClock.elapsedRealtime();
                // The user id is the one current when destroySDK was called.
                destroySDKInterval(userId, kicked);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "destroySDKInterval duration: " + (SystemClock.elapsedRealtime() - starTimeMillis));
                }
            }
        });
    }

    /**
     * Package-private and reached from the destroySDK Runnable. It relies on the userId argument,
     * because mCurrentUserId has already been reset by then.
     */
    void destroySDKInterval(long userId, boolean kicked) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "destroySDKInterval userId: " + mCurrentUserId + ", kicked:" + kicked);
        }

        if (mChatSDKApi != null) {
            mChatSDKApi.destroySDK(userId, kicked);
        } else {
            SDKLog.e(TAG, "destroySDKInterval, ChatSDKApi not init!");
        }
    }

    /**
     * True only when some user is initialized and it differs from userId. Examples: state (100,
     * true) with userId 200 gives true; state (100, true) with userId 100 gives false; state (0,
     * false) gives false for any id, so nothing is torn down.
     */
    private boolean isOtherUser(long userId) {
        synchronized (mLock) {
            // hasInit(mCurrentUserId) reduces to reading mInit. The nested synchronized block is
            // allowed because Java monitors are reentrant on the same thread.
            if (hasInit(mCurrentUserId)) {
                return mCurrentUserId != userId;
            }
            return false;
        }
    }

    /**
     * Both conditions are needed: a matching id alone is not enough after destroySDK, and mInit
     * alone would accept any user.
     */
    private boolean hasInit(long userId) {
        synchronized (mLock) {
            return mCurrentUserId == userId && mInit;
        }
    }

    /**
     * Writing both fields in one locked block keeps readers that take mLock from seeing a new id
     * paired with the old flag.
     */
    private void setInitState(long userId, boolean isInit) {
        synchronized (mLock) {
            this.mCurrentUserId = userId;
            this.mInit = isInit;
        }
    }
}
