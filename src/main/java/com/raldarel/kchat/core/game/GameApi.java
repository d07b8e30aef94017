/*
 * Declares the bridge from chat to the game side: calls that push chat events and UI requests to
 * the game, and one call that asks the game for a dialog string. Factory.create builds a
 * GameApiImpl. That object reaches the game only after initUnityFun has supplied a UnityFunCall.
 */
package com.raldarel.kchat.core.game;

import com.raldarel.chat.common.model.GameClickExtraInfo;
import com.raldarel.chat.unity.comm.UnityFunCall;
import com.raldarel.kchat.core.game.impl.GameApiImpl;
import com.raldarel.kchat.core.game.model.GameUnread;
import com.raldarel.kchat.core.game.model.HistoryMessageResult;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;

public interface GameApi {
    class Factory {
        /**
         * Builds a new instance on every call and caches nothing, so each instance needs its own
         * initUnityFun call before it can reach the game.
         */
        public static GameApi create() {
            return new GameApiImpl();
        }
    }

    void initUnityFun(UnityFunCall unityFunCall);

    void notifyChatInitFinish();

    void notifyChatUIStatus(boolean isOpen);

    void notifyCurrentShowChannelInfo(String channelId, int channelType);

    void notifyLastMessage(ChannelInfo channelInfo, MessageInfo messageInfo);

    void notifyUnreadMessageCount(GameUnread unread);

    void specialMessageClick(String content, GameClickExtraInfo gameClickExtraInfo);

    void notifyGameSoundEffect(int soundType);

    void showGameUI(int type, String param);

    void showPlayer(long userId);

    String getDialogFromGame(String dialogId);

    void notifyQueryChannelHistoryMessage(HistoryMessageResult historyMessageResult);

    void clickAction(int action, String param);
}
