/*
 * Holds the one UnityFunCall used to reach the game and forwards named calls to it, logging and
 * swallowing any exception. Until initUnityFun runs, void calls are dropped with an error log and
 * string calls return an empty string. The GameApi methods here are empty defaults, with
 * getDialogFromGame returning null, and GameApiImpl overrides each of them.
 */
package com.raldarel.kchat.core.game.impl;

import com.raldarel.chat.common.model.GameClickExtraInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.unity.comm.UnityFunCall;
import com.raldarel.chat.unity.comm.UnityFunCallWrapper;
import com.raldarel.kchat.core.game.GameApi;
import com.raldarel.kchat.core.game.model.GameUnread;
import com.raldarel.kchat.core.game.model.HistoryMessageResult;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;

public class GameUnityApi implements GameApi, UnityFunCall {
    private static final String TAG = "GameUnityApi";
    /**
     * Null until initUnityFun runs; each forwarding method checks it before calling.
     */
    private UnityFunCall mFunCall;

    @Override
    public void callVoidFun(final String funName, final String msg) {
        if (mFunCall != null) {
            try {
                mFunCall.callVoidFun(funName, msg);
            } catch (Exception e) {
                SDKLog.e("GameUnityApi", "callVoidFun err:", e);
            }
        } else {
            SDKLog.e("GameUnityApi", "callVoidFun GameUnityFunAPI is null!");
        }
    }

    @Override
    public void callVoidFun(final String funName) {
        // Forwards with a null message, so a missing bridge or an exception is handled by the
        // two-argument version.
        callVoidFun(funName, null);
    }

    @Override
    public String callStringFun(final String funName, final String msg) {
        if (mFunCall != null) {
            try {
                // Whatever the game returns, including null, is passed straight back. Only an
                // exception or a missing bridge turns into an empty string.
                return mFunCall.callStringFun(funName, msg);
            } catch (Exception e) {
                SDKLog.e("GameUnityApi", "callStringFun err:", e);
            }
        } else {
            SDKLog.e("GameUnityApi", "callStringFun GameUnityFunAPI is null!");
        }
        return "";
    }

    @Override
    public String callStringFun(String funName) {
        return callStringFun(funName, null);
    }

    @Override
    public void initUnityFun(UnityFunCall unityFunCall) {
        // Each call replaces the previous bridge with a new wrapper around the given object.
        mFunCall = new UnityFunCallWrapper(unityFunCall);
    }


    @Override
    public void showPlayer(long userId) {

    }

    @Override
    public void specialMessageClick(final String clickParam, final GameClickExtraInfo clickExtraInfo) {

    }

    @Override
    public String getDialogFromGame(String dialogId) {
        // Returns null, unlike the empty string that callStringFun gives on failure.
        return null;
    }

    @Override
    public void notifyCurrentShowChannelInfo(String channelId, int channelType) {

    }

    @Override
    public void notifyChatUIStatus(boolean isOpen) {

    }

    @Override
    public void notifyGameSoundEffect(int soundType) {

    }

    @Override
    public void showGameUI(int type, String param) {

    }

    @Override
    public void clickAction(int action, String param) {

    }

    @Override
    public void notifyChatInitFinish() {

    }

    @Override
    public void notifyLastMessage(ChannelInfo channelInfo, MessageInfo message) {

    }

    @Override
    public void notifyUnreadMessageCount(GameUnread unread) {

    }

    @Override
    public void notifyQueryChannelHistoryMessage(HistoryMessageResult historyMessageResult) {

    }
}
