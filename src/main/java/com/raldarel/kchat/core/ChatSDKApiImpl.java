/*
 * Implements the SDK entry points by forwarding calls to process-wide singleton managers:
 * ChatManager for channel, message, user and alliance operations, ChatFragmentManager for the chat
 * view, and UserManager, ChannelManager, ChatEventManager and GameManager for local state and
 * events. initSDK sets these managers up in a fixed order and then joins the first channels, and
 * destroySDK tears them down. JSON arguments are parsed with JSONHelper before they are forwarded.
 * Game channel ids are mapped to server channel ids before join and exit requests.
 */
package com.raldarel.kchat.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.ChatUIManager;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.game.GameManager;
import com.raldarel.kchat.core.game.model.GameUserRelation;
import com.raldarel.kchat.core.helper.ConversationHelper;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.ExitChannelListInfo;
import com.raldarel.kchat.core.model.JoinChannelListInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.ServerChannelId;
import com.raldarel.kchat.core.model.UpdateChannelListInfo;
import com.raldarel.kchat.core.model.UserLocalMute;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ChatSDKApiImpl implements ChatSDKApi {

    private static final String TAG = "ChatSDKApiImpl";

    /**
     * 初始化 SDK 并加入频道
     */
    @Override
    public void initSDK(Activity activity, int appId, String deviceId, UserInfo user, String joinChannelsJson) {
        // Any exception during setup is logged and swallowed. A failure part way stops the later
        // steps, so for example no channels are joined if ChatManager.init throws.
        try {
            // The log text is only built when debug logging is on, so toString and string joins
            // cost nothing in release.
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "initSDK user:" + user.toString() + "\n, joinChannelsJson: " + joinChannelsJson);
            }
            // The long-lived managers get the application context. Only ChatFragmentManager and
            // ChatCoreManager receive the activity itself.
            Context applicationContext = activity.getApplicationContext();
            ChatFragmentManager.getInstance().setActivity(activity);

            //user
            UserManager.getInstance().setCurrentUser(user);
            //ChatManager
            ChatManager.getInstance().init(applicationContext, user.getUserId(), user.getServerId());
            //ChatCoreManager
            ChatCoreManager.getInstance().init(activity, appId, deviceId, UserManager.getInstance().getCurrentUser());
            // The boolean passed to DotManager is true only when the game config's internal type
            // equals 1.
            DotManager.Companion.getInstance().init(applicationContext, appId, user, GameManager.Companion.getInstance().getConfig().getInternalType() == 1,false);
            // Login is tried only after ChatCoreManager has been given the current user stored
            // just above.
            ChatCoreManager.getInstance().tryLogin();
            //ChatUIManager
            ChatUIManager.Companion.getInstance().init(applicationContext);
            //join ChannelList
            joinChannels(joinChannelsJson);
        } catch (Exception e) {
            SDKLog.e(TAG, "initSDK err:", e);
        }
    }

    @Override
    public void updateUser(UserInfo user) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateUser user:" + user.toString());
        }
        // Goes through ChatManager's user operations, not the UserManager.setCurrentUser call that
        // initSDK uses.
        ChatManager.getInstance().getUserOpApi().updateUser(user);
    }

    /**
     * 加入频道
     */
    @Override
    public void joinChannels(String joinChannelsJson) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "joinChannels joinChannelsJson:" + joinChannelsJson);
        }
        // An empty or null JSON string gives an empty list, and that empty list is still passed to
        // joinChannels.
        JoinChannelListInfo joinChannelListInfo = !TextUtils.isEmpty(joinChannelsJson)
                ? JSONHelper.fromJson(joinChannelsJson, JoinChannelListInfo.class) : null;
        List<ChannelBase> list = new ArrayList<>();
        if (joinChannelListInfo != null) {
            for (ChannelBase channelBase : joinChannelListInfo.getJoinChannelList()) {//解析
                // The channel id from the game is mapped to the server channel id for its type.
                // The new ChannelBase carries only that id and the type; any extra is stored
                // separately through ChannelManager.
                ServerChannelId serverChannelId = ServerChannelId.Factory.createByType(channelBase.getChannelId(), channelBase.getChannelType());
                list.add(new ChannelBase(serverChannelId.getServerChannelId(), channelBase.getChannelType())); //调整渠道ID
                //设置频道扩展参数
                if (channelBase.getExtra() != null) {
                    ChannelManager.getInstance().setChannelExtra(channelBase);
                }
            }
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "joinChannels joinChannelsJson adjust:" + Arrays.toString(list.toArray()));
        }
        ChatManager.getInstance().getChannelOp().joinChannels(list);
    }

    /**
     * 退出频道
     */
    @Override
    public void exitChannels(String exitChannelsJson) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "exitChannels exitChannelsJson:" + exitChannelsJson);
        }
        ExitChannelListInfo exitChannelListInfo = !TextUtils.isEmpty(exitChannelsJson)
                ? JSONHelper.fromJson(exitChannelsJson, ExitChannelListInfo.class) : null;

        List<ChannelBase> exitChannelList = new ArrayList<>();
        if (exitChannelListInfo != null) {
            for (ChannelBase channelBase : exitChannelListInfo.getExitChannelList()) {
                // Exit requests use the same id mapping as joins, so a channel joined by its game
                // id can be left by that same id.
                ServerChannelId serverChannelId = ServerChannelId.Factory.createByType(channelBase.getChannelId(), channelBase.getChannelType());
                exitChannelList.add(new ChannelBase(serverChannelId.getServerChannelId(), channelBase.getChannelType())); //调整渠道ID
            }
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "exitChannels exitChannelsJson adjust:" + Arrays.toString(exitChannelList.toArray()));
        }
        ChatManager.getInstance().getChannelOp().exitChannels(exitChannelList);
    }

    /**
     * 更新频道扩展参数
     */
    @Override
    public void updateChannels(String updateChannelsJson) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateChannels updateChannelsJson:" + updateChannelsJson);
        }
        UpdateChannelListInfo updateChannelListInfo = !TextUtils.isEmpty(updateChannelsJson)
                ? JSONHelper.fromJson(updateChannelsJson, UpdateChannelListInfo.class) : null;
        List<ChannelBase> updateChannelList = new ArrayList<>();
        if (updateChannelListInfo != null) {
            // Only channels that carry an extra change anything here, and nothing is sent to
            // ChatManager.
            for (ChannelBase channelBase : updateChannelListInfo.getUpdateChannelList()) {
                //设置频道扩展参数
                if (channelBase.getExtra() != null) {
                    ChannelManager.getInstance().setChannelExtra(channelBase);
                }
            }
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateChannels updateChannelsJson adjust:" + Arrays.toString(updateChannelList.toArray()));
        }
    }

    @Override
    public void openChat(Activity activity, String id, int type) {
        // The interface gives channelId before channelType, but openChatView takes the type first.
        ChatFragmentManager.getInstance().openChatView(activity, type, id);
    }

    @Override
    public void closeChat(Activity activity, boolean isCache) {
        // true keeps the chat fragment and only hides it, so it can be shown again later; false
        // destroys it and frees its memory.
        if (isCache) {//隐藏
            ChatFragmentManager.getInstance().hideChat();
        } else { //释放内存
            ChatFragmentManager.getInstance().onDestroy();
        }
    }

    @Override
    public void sendMessage(int channelType, String channelId, String content, int showType, String extra, int gameType, String gameExtra) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "sendMessage channelType: " + channelType + ", channelId: " + channelId + ", content: " + content +
                    ", showType: " + showType + ", extra: " + extra + ", gameType: " + gameType + ", gameExtra: " + gameExtra);
        }
        // Both sendMessage overloads hand their arguments unchanged to sendMessageFromGame. The
        // overloads differ only in whether extra and game data come as strings or as objects.
        ChatManager.getInstance().getMessageSender().sendMessageFromGame(channelType, channelId, content, showType, extra, gameType, gameExtra);
    }

    @Override
    public void sendMessage(int channelType, String channelId, String content, int showType, MessageInfoExtra extra, int gameType, JSONObject gameExtra) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "sendMessage channelType: " + channelType + ", channelId: " + channelId + ", content: " + content +
                    ", showType: " + showType + ", extra: " + extra + ", gameType: " + gameType + ", gameExtra: " + gameExtra);
        }
        ChatManager.getInstance().getMessageSender().sendMessageFromGame(channelType, channelId, content, showType, extra, gameType, gameExtra);
    }

    @Override
    public void shareMessage(Activity activity, String content, int showType, String extra, int gameType, String gameExtra) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "shareMessage content: " + content + ", showType: " + showType + ", extra: " + extra + ", gameType: " + gameType + ", gameExtra: " + gameExtra);
        }
        ChatFragmentManager.getInstance().addShareToChatView(activity, content, showType, extra, gameType, gameExtra);
    }

    @Override
    public void queryHistoryMessage(int channelType, String channelId, long time, int count, boolean reverse) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryHistoryMessage channelType:" + channelType + ", channelId:" + channelId + ", time:" + time + ", count:" + count + ", reverse:" + reverse);
        }
        ConversationHelper.queryHistoryMessage(channelType, channelId, time, count, reverse);
    }

    /**
     * 查询最后一条消息
     */
    @Override
    public void queryLastMessage() {
        // Finds the channel whose last visible message has the latest server time, and tells the
        // game which channel that is. The message itself is not sent. With last messages at times
        // 100, 200 and 200 in channels A, B and C, B wins, because a tie does not replace the
        // earlier pick. Channels with no usable message are skipped, and if none has one, nothing
        // is sent.
        List<ChannelInfo> channels = ChannelManager.getInstance().getChannels();
        if (channels != null && !channels.isEmpty()) {
            MessageInfo messageInfo = null;
            ChannelInfo channelInfo = null;
            MessageInfo tmpInfo;
            for (ChannelInfo channelInfo1 : channels) {
                tmpInfo = queryLastMessage(channelInfo1);
                if (tmpInfo != null && (messageInfo == null || tmpInfo.getServerTime() > messageInfo.getServerTime())) { // 如果最后消息为空或者消息更新
                    messageInfo = tmpInfo;
                    channelInfo = channelInfo1;
                }
            }
            if (messageInfo != null && channelInfo != null) {
                ChatEventManager.Companion.getInstance().notifyGameLastMessage(channelInfo);
            }
        } else {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "queryLastMessage not found channel!");
            }
        }
    }

    /**
     * Returns null if the game config or the channel turns off last-message alerts, if no message
     * exists, or if its sender is shielded. It tries the channel's in-memory messages first and
     * falls back to the store. The message loaded from the store is added to the channel, so the
     * next call finds it in memory.
     */
    private MessageInfo queryLastMessage(ChannelInfo channelInfo) {
        MessageInfo message = null;
        if (GameManager.Companion.getInstance().getConfig().isNotifyLastMessageEnable() && ChannelManager.isChannelNotifyLastMsgEnable(channelInfo)) {
            message = channelInfo.getMessage().getLastMessage();
            if (message == null) {  //没有本地消息
                message = ChatManager.getInstance().getStore().getLastMessage(channelInfo.getChannelType(), channelInfo.getChannelId());
                channelInfo.getMessage().addMessage(message);
            }
            if (message == null) {
                return null;
            }
            long userId = message.getSenderId();
            if (UserManager.getInstance().getRelation().isShield(userId)) { //过滤拉黑关系
                return null;
            }
        }
        return message;
    }

    @Override
    public void updateAllianceInfo(String allianceInfo) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateAllianceInfo allianceInfo: " + allianceInfo);
        }
        ChatManager.getInstance().getAllianceManager().updateAllianceInfo(allianceInfo);
    }

    @Override
    public void reportAvatar(long userId) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "reportAvatar userId: " + userId);
        }
        // Fire-and-forget: the call returns at once and the report runs on the IO scheduler.
        // retry(3) resubscribes up to three times after an error, which gives four attempts in
        // all. Errors then become false, and the result is ignored.
        ChatManager.getInstance().getChatOp().reportPhoto(userId)
                .retry(3)
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                    }
                });
    }

    @Override
    public void setMuteSetting(boolean isMute, String tip, int tipType) {
        // The new mute state is stored before listeners are told, so onUserMute handlers read the
        // updated value.
        UserManager.getInstance().setLocalMute(new UserLocalMute(isMute, tip, tipType));
        ChatEventManager.Companion.getInstance().onUserMute();
    }

    @Override
    public void setUserRelation(String relationJSON) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setUserRelation relationJSON: " + relationJSON);
        }
        // The relation JSON is parsed and handed to the transport's chat handler, the same handler
        // that takes relation updates from the chat connection.
        GameUserRelation relation = JSONHelper.fromJson(relationJSON, GameUserRelation.class);
        ChatManager.getInstance().getTransport().getChatHandler().onHandlerUserRelation(relation);
    }

    @Override
    public void destroySDK(long userId, boolean kicked) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "destroySDK userId: " + userId + ", kicked: " + kicked);
        }
        // Teardown runs in this order; the chat UI is removed on the main thread. kicked only appears in the log.
        ChatManager.getInstance().destroy(userId);
        ChatFragmentManager.getInstance().onDestroy();
        ChatCoreManager.getInstance().destroy();
        ChannelManager.getInstance().destroy();
        UserManager.getInstance().destroy();
        ChatEventManager.Companion.getInstance().destroy();
        GameManager.Companion.getInstance().destory();
    }
}
