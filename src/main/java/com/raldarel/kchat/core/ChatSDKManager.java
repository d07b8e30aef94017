/*
 * Static entry points through which the game side calls the chat SDK: each logs its arguments when
 * debug logging is on, then forwards to the single ChatSDKInternal held by a lazily created
 * singleton. Calls that name a channel first turn the game's channel id and type into a server
 * channel id through ServerChannelId.Factory, then pass that id on together with the unchanged
 * channel type. initSDK and updateUser pack the player fields into a GameUser before delegating.
 * The first use of any static method builds the singleton, which runs TaskManager setup once.
 */
package com.raldarel.kchat.core;

import android.app.Activity;

import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.unity.comm.UnityFunCall;
import com.raldarel.kchat.core.game.model.GameUser;
import com.raldarel.kchat.core.model.ServerChannelId;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;
import com.raldarel.kchat.core.task.TaskManager;

import org.json.JSONObject;

public class ChatSDKManager {

    private static final String TAG = "ChatSDKManager";

    public static final int RETRY_COUNT = 3;

    /**
     * Returns the holder's instance; the JVM initialises InstanceHolder on first access, so the
     * manager, its ChatSDKInternal and the TaskManager setup are created lazily and only once,
     * even under concurrent first calls.
     */
    public static ChatSDKManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Delegates to ChatSDKInternal on every call; no API reference is cached here.
     */
    public ChatSDKApi getChatSDKApi() {
        return mInternal.getChatSDKApi();
    }

    private static class InstanceHolder {
        private static final ChatSDKManager instance = new ChatSDKManager();
    }

    /**
     * Set by its field initializer before the constructor body runs, so it already exists when
     * TaskManager is initialised; being final, every static method reaches this same object.
     */
    private final ChatSDKInternal mInternal = new ChatSDKInternal();

    /**
     * Private, so the holder is the only way to get an instance; TaskManager setup therefore runs
     * only once, when the holder class is initialised.
     */
    private ChatSDKManager() {
        TaskManager.INSTANCE.initTask();
    }

    public ChatSDKInternal getInternal() {
        return mInternal;
    }

    public static void initSDK(Activity activity,
                               int appId,
                               String gameServer,
                               long uid,
                               String nickName,
                               String iconUrl,
                               long gameIdOfAlliance,
                               String nameOfAlliance,
                               int gameServerId,
                               String gameServerName,
                               String extra,
                               int roleLevel,
                               String roleName,
                               String joinChannelList,
                               String gameConfigJSON,
                               String gameUiConfigJSON,
                               UnityFunCall callIOSBack) {

        // Started before the user is built and before delegation, so DotManager's init has begun
        // by the time ChatSDKInternal.initSDK runs.
        DotManager.Companion.getInstance().startInit();
        // ChatSDKInternal takes the player and alliance fields as one GameUser object rather than
        // as separate arguments.
        GameUser gameUser = new GameUser(uid, nickName, iconUrl, gameIdOfAlliance, nameOfAlliance, gameServerId, gameServerName, extra, roleLevel, roleName);

        // The guard keeps this long concatenation, including the JSON payloads, from being built
        // when debug logging is off.
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "initSDK" +
                    " appId: " + appId +
                    ", deviceId: " + gameServer +
                    ", \ngameUser: " + gameUser.toString() +
                    ", \njoinChannels: " + joinChannelList +
                    ", \ngameConfigJSON: " + gameConfigJSON +
                    ", \ngameUiConfigJSON: " + gameUiConfigJSON);
        }
        // Goes through getInstance(), so a first call here also constructs the singleton and runs
        // TaskManager setup before initialisation proceeds.
        getInstance().getInternal().initSDK(activity, appId, gameServer, gameUser, joinChannelList, gameConfigJSON, gameUiConfigJSON, callIOSBack);
    }

    public static void joinChannelList(String joinChannelList) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "joinChannels: " + joinChannelList);
        }
        getInstance().getInternal().joinChannels(joinChannelList);
    }

    public static void exitChannelList(String exitChannelList) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "exitChannels: " + exitChannelList);
        }
        getInstance().getInternal().exitChannels(exitChannelList);
    }


    public static void updateChannelList(String channelIdList) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateChannels: " + channelIdList);
        }
        getInstance().getInternal().updateChannels(channelIdList);
    }

    public static void openChatView(Activity activity, String channelId, int channelType) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "openChatView channelId: " + channelId + ", channelType: " + channelType);
        }
        // Only the converted server id is forwarded as the channel id, while channelType is passed
        // through unchanged.
        final ServerChannelId serverChannelId = ServerChannelId.Factory.createByType(channelId, channelType);
        getInstance().getInternal().openChat(activity, serverChannelId.getServerChannelId(), channelType);
    }

    public static void closeChatView(Activity activity, boolean isHiddenChat) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "closeChatView isHiddenChat: " + isHiddenChat);
        }
        getInstance().getInternal().closeChat(activity, isHiddenChat);
    }

    public static void updateUser(long uid, String nickName, String iconUrl, long gameIdOfAlliance, String nameOfAlliance, int gameServerId, String gameServerName, String joinChannelList, int roleLevel, String roleName) {

        // Builds a fresh GameUser from the arguments, and ChatSDKInternal.updateUser receives the
        // whole object.
        GameUser gameUser = new GameUser(uid, nickName, iconUrl, gameIdOfAlliance, nameOfAlliance, gameServerId, gameServerName, joinChannelList, roleLevel, roleName);

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateUser gameUser: " + gameUser.toString());
        }
        getInstance().getInternal().updateUser(gameUser);
    }

    /**
     * String-based variant in which the content extra and the game extra are raw strings. The
     * overload below takes a MessageInfoExtra and a JSONObject instead, and both convert the
     * channel id the same way.
     */
    public static void sendMessage(int channelType, String channelId, String content, int contentType, String contentExtra, int gameContentType, String gameContentExtra) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "sendMessage channelType: " + channelType +
                    ", channelId: " + channelId +
                    ", \ncontent: " + content +
                    ", extra: " + contentExtra +
                    ", \ngameType: " + gameContentType +
                    ", gameExtra: " + gameContentExtra);
        }

        final ServerChannelId serverChannelId = ServerChannelId.Factory.createByType(channelId, channelType);
        getInstance().getInternal().sendMessage(channelType, serverChannelId.getServerChannelId(), content, contentType, contentExtra, gameContentType, gameContentExtra);
    }

    /**
     * Overload for callers that already hold parsed extras; the debug log prints them through
     * their toString output.
     */
    public static void sendMessage(int channelType, String channelId, String content, int contentType, MessageInfoExtra messageInfoExtra, int gameContentType, JSONObject gameExtra) {


        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "sendMessage channelType: " + channelType +
                    ", channelId: " + channelId +
                    ", \ncontent: " + content +
                    ", extra: " + messageInfoExtra +
                    ", \ngameType: " + gameContentType +
                    ", gameExtra: " + gameExtra);
        }

        final ServerChannelId serverChannelId = ServerChannelId.Factory.createByType(channelId, channelType);
        getInstance().getInternal().sendMessage(channelType, serverChannelId.getServerChannelId(), content, contentType, messageInfoExtra, gameContentType, gameExtra);
    }

    /**
     * No channel is named here, so unlike the send methods no server channel id is built; the
     * Activity is forwarded with the content.
     */
    public static void shareMessage(Activity activity, String content, int contentType, String contentExtra, int gameContentType, String gameContentExtra) {

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "shareMessage" +
                    " content: " + content +
                    ", extra: " + contentExtra +
                    ", \ngameType: " + gameContentType +
                    ", gameExtra: " + gameContentExtra);
        }
        getInstance().getInternal().shareMessage(activity, content, contentType, contentExtra, gameContentType, gameContentExtra);
    }

    /**
     * The channel id is converted as in sendMessage; triggerTime, queryType and enforce are
     * forwarded untouched.
     */
    public static void queryHistoryMessage(int channelType, String channelId, long triggerTime, int queryType, boolean enforce) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryHistoryMessage channelType: " + channelType +
                    ", channelId: " + channelId +
                    ", time: " + triggerTime +
                    ", count: " + queryType +
                    ", reverse: " + enforce);
        }

        final ServerChannelId serverChannelId = ServerChannelId.Factory.createByType(channelId, channelType);
        getInstance().getInternal().queryHistoryMessage(channelType, serverChannelId.getServerChannelId(), triggerTime, queryType, enforce);
    }

    public static void queryLastMessage() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryLastMessage");
        }
        getInstance().getInternal().queryLastMessage();
    }

    public static void onApplicationPause(boolean pause) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onApplicationPause pauseStatus: " + pause);
        }
        getInstance().getInternal().onApplicationPause(pause);
    }

    /**
     * The alliance data arrives as a JSON string and is forwarded unparsed.
     */
    public static void updateAllianceInfo(String allianceInfoJson) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateAllianceInfo allianceInfo: " + allianceInfoJson);
        }
        getInstance().getInternal().updateAllianceInfo(allianceInfoJson);
    }

    public static void reportAvatar(long uid) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "reportAvatar userId: " + uid);
        }
        getInstance().getInternal().reportAvatar(uid);
    }

    public static void setMuteSetting(boolean muteSetting, String message, int messageType) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setMuteSetting mute: " + muteSetting + ", tip: " + message + ", tipType: " + messageType);
        }
        getInstance().getInternal().setMuteSetting(muteSetting, message, messageType);
    }

    public static void notifyDynamicEmojiState(String emojiStatusJSON) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "notifyDynamicEmojiState emojiStatesJson: " + emojiStatusJSON);
        }
    }

    public static void setUserRelation(String userRelationJSON) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setUserRelation relationJSON: " + userRelationJSON);
        }
        getInstance().getInternal().setUserRelation(userRelationJSON);
    }

    /**
     * The singleton itself is not cleared, so later static calls still reach the same
     * ChatSDKInternal.
     */
    public static void destroySDK(boolean isUnbind) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "destroySDK kicked: " + isUnbind);
        }
        getInstance().getInternal().destroySDK(isUnbind);
    }

}
