/*
 * Implements the bridge by turning each chat event into one named call on the game side. Arguments
 * are packed as plain text or as a JSON object and passed to the callVoidFun or callStringFun
 * inherited from GameUnityApi. The function name is never written out: getMethodName reads it from
 * the call stack, so the name sent matches the Java method making the call. Most methods wrap the
 * packing and the call in a try block that only logs. Two methods are gated first:
 * notifyChatUIStatus by a switch, and notifyLastMessage by config, channel, shield and pause
 * checks.
 */
package com.raldarel.kchat.core.game.impl;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.common.model.GameClickExtraInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.game.GameManager;
import com.raldarel.kchat.core.game.model.GameMessage;
import com.raldarel.kchat.core.game.model.GameUnread;
import com.raldarel.kchat.core.game.model.HistoryMessageResult;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.ServerChannelIdParser;

import org.json.JSONObject;

public class GameApiImpl extends GameUnityApi {

    private static final String TAG = "GameApiImpl";

    @Override
    public void showPlayer(long userId) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "showPlayer userId:" + userId);
        }
        try {
            // getMethodName is evaluated inside showPlayer itself, so the game receives this
            // method's name, with the id as decimal text; for example 42 becomes "42".
            callVoidFun(getMethodName(), String.valueOf(userId));
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "showPlayer err:", e);
        }
    }

    @Override
    public void specialMessageClick(String clickParam, GameClickExtraInfo clickExtraInfo) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "specialMessageClick clickParam:" + clickParam + ", clickExtra: " + (clickExtraInfo == null ? "null" : clickExtraInfo.toString()));
        }
        try {
            // fromServerId is added only when extra info is given, so the receiving side has to
            // treat that key as optional.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("clickParam", clickParam);
            if (clickExtraInfo != null) {
                jsonObject.put("fromServerId", clickExtraInfo.getFromServerId());
            }
            callVoidFun(getMethodName(), jsonObject.toString());
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "specialMessageClick err:", e);
        }
    }

    @Override
    public String getDialogFromGame(String dialogId) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "getDialogFromGame dialogId:" + dialogId);
        }
        try {
            // Passes the game's string back as is; an exception here gives an empty string, and
            // callStringFun also gives an empty string when no bridge is set.
            return callStringFun(getMethodName(), dialogId);
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "getDialogFromGame err:", e);
            return "";
        }
    }


    @Override
    public void notifyCurrentShowChannelInfo(String channelId, int channelType) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "notifyCurrentShowChannelInfo channelId: " + channelId + ", channelType: " + channelType);
        }
        //通过chatId解析一次ownerId
        String chatId = "";
        // A type of -1 takes the user parser, and its tag, whatever its type, is turned into text.
        // Every other type takes the type-specific parser, whose tag is read as a String.
        if (-1 == channelType) {
            ServerChannelIdParser parser = ServerChannelIdParser.Factory.createUserParser(channelId);
            String ownerId = String.valueOf(parser.getTag());
            chatId = chatId + ownerId;
        } else {
            ServerChannelIdParser parser = ServerChannelIdParser.Factory.createByType(channelId, channelType);
            chatId = (String) parser.getTag();
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "notifyCurrentShowChannelInfo notify channelId: " + chatId + ", channelType: " + channelType);
        }
        try {
            // The game gets the parsed id rather than the raw channelId, together with the
            // unchanged channelType.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channelId", chatId);
            jsonObject.put("channelType", channelType);
            callVoidFun(getMethodName(), jsonObject.toString());
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "notifyCurrentShowChannelInfo err:", e);
        }


    }

    @Override
    public void notifyChatUIStatus(boolean isOpen) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "notifyChatUIStatus isOpen: " + isOpen);
        }
        // With the switch off, the method returns before the bridge, so the game sees no open or
        // close events at all.
        if (!SwitchManager.get().isNotifyGameChatUIStatus()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d("GameApiImpl", "isNotifyGameChatUIStatus disable! ");
            }
            return;
        }
        try {
            // Concatenating with an empty string sends the text "true" or "false".
            callVoidFun(getMethodName(), isOpen + "");
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "notifyChatUIStatus err:", e);
        }

    }

    @Override
    public void notifyGameSoundEffect(int soundType) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "notifyGameSoundEffect");
        }
        try {
            callVoidFun(getMethodName(), String.valueOf(soundType));
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "notifyGameSoundEffect err:", e);
        }
    }

    @Override
    public void showGameUI(int type, String param) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "showGameUI type: " + type + ", param: " + param);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The key names type and param, like the other JSON keys in this class, are what the
            // game side receives, so renaming them changes the message the game gets.
            jsonObject.put("type", type);
            jsonObject.put("param", param);
            callVoidFun(getMethodName(), jsonObject.toString());
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "showGameUI err:", e);
        }
    }

    @Override
    public void clickAction(int action, String param) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "clickAction");
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            jsonObject.put("param", param);
            callVoidFun(getMethodName(), jsonObject.toString());
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "clickAction err:", e);
        }

    }

    @Override
    public void notifyChatInitFinish() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "notifyChatInitFinish");
        }
        try {
            // The one-argument overload passes a null message, so the game gets only the function
            // name.
            callVoidFun(getMethodName());
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "notifyChatInitFinish err:", e);
        }
    }

    @Override
    public void notifyLastMessage(ChannelInfo channelInfo, MessageInfo message) {
        boolean isShield = false;
        // A message is dropped when the user has shielded its sender. Without a message or a
        // sender, the check is skipped and isShield stays false.
        if (message != null && message.getSender() != null) {
            isShield = UserManager.getInstance().getRelation().isShield(message.getSender().getUserId());
        }
        // All four conditions must hold. A null message gets past the shield step with isShield
        // still false, so the message != null test here is what stops it.
        if (GameManager.Companion.getInstance().getConfig().isNotifyLastMessageEnable()
                && ChannelManager.isChannelNotifyLastMsgEnable(channelInfo)
                && !isShield
                && message != null) {
            // Hands the wrapped message to the private overload of the same name, so the
            // stack-derived function name sent is still notifyLastMessage.
            notifyLastMessage(GameMessage.wrap(message));
        }
    }

    @Override
    public void notifyUnreadMessageCount(GameUnread unread) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "notifyUnreadMessageCount unreadCountInfo: " + unread);
        }
        try {
            callVoidFun(getMethodName(), JSONHelper.toJson(unread));
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "notifyUnreadMessageCount err:", e);
        }
    }

    @Override
    public void notifyQueryChannelHistoryMessage(HistoryMessageResult historyMessageResult) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "notifyQueryChannelHistoryMessage result: " + historyMessageResult);
        }
        try {
            callVoidFun(getMethodName(), JSONHelper.toJson(historyMessageResult));
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "notifyQueryChannelHistoryMessage err:", e);
        }
    }

    /**
     * A null wrap result is logged and ignored.
     */
    private void notifyLastMessage(GameMessage gameMessage) {
        if (gameMessage == null) {
            SDKLog.e("GameApiImpl", "notifyLastMessage game message is null!");
            return;
        }
        // Serialising comes before the pause check, so the debug log shows the payload even when
        // sending is skipped. While the chat core is paused, the message is dropped, not queued.
        String message = JSONHelper.toJson(gameMessage);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d("GameApiImpl", "notifyLastMessage content: " + gameMessage.getContent() + ", \nmessage:" + message);
        }
        if (ChatCoreManager.getInstance().isPauseStatus()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d("GameApiImpl", "notifyLastMessage isPauseStatus disable!");
            }
            return;
        }
        try {
            callVoidFun(getMethodName(), message);
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "notifyCurrentChatTab err:", e);
        }
    }

    // Name of the public API method that invoked this helper, used as the Unity function name
    private String getMethodName() {
        String mName = "";
        try {
            // The fixed index depends on call depth. This helper must be called directly in the
            // argument list of the method whose name is wanted; any extra layer in between would
            // send a different name. Renaming a public method also renames the game function it
            // calls. If the lookup throws, an empty name is sent.
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            mName = traceElement.getMethodName();
        } catch (Exception e) {
            SDKLog.e("GameApiImpl", "getMethodName err:", e);
        }
        return mName;
    }

}
