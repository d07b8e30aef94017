/*
 * Entry points a host game calls to drive the chat SDK. initSDK takes the activity, app id, device
 * id, current user and the first channels to join, and destroySDK ends the session. In between,
 * the game changes channel membership, opens and closes the chat view, sends or shares messages,
 * and queries history. Channel lists, alliance data and user relations are passed as JSON strings.
 */
package com.raldarel.kchat.core;

import android.app.Activity;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import org.json.JSONObject;

public interface ChatSDKApi {

    void initSDK(Activity activity, int appId, String deviceId, UserInfo user, String joinChannelsJson);

    void updateUser(UserInfo userInfo);

    void joinChannels(String joinChannelsJson);

    void exitChannels(String exitChannelsJson);

    void updateChannels(String updateChannelsJson);

    void openChat(Activity activity, String channelId, int channelType);

    void closeChat(Activity activity, boolean isCache);

    void sendMessage(int channelType, String channelId, String content, int showType, String extra, int gameType, String gameExtra);

    /**
     * Same as the string overload, but extra and game data are given as structured objects.
     */
    void sendMessage(int channelType, String channelId, String content, int showType, MessageInfoExtra extra, int gameType, JSONObject gameExtra);

    void shareMessage(Activity activity, String content, int showType, String extra, int gameType, String gameExtra);

    void queryHistoryMessage(int channelType, String channelId, long time, int count, boolean reverse);

    void queryLastMessage();

    void updateAllianceInfo(String allianceJSON);

    void reportAvatar(long userId);

    void setMuteSetting(boolean isMute, String tip, int tipType);

    void setUserRelation(String relationJSON);

    void destroySDK(long userId, boolean kicked);
}
