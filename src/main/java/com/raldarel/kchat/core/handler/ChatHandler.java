/*
 * Declares one callback for each kind of inbound chat event, from login results and the initial
 * push through channel, group, message, history and user updates. ChatHandlerWrapper implements it
 * by forwarding each call to another ChatHandler on an Executor.
 */
package com.raldarel.kchat.core.handler;

import com.raldarel.chat.common.model.UserInfo;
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

public interface ChatHandler {

    void onHandleLoginResultPush(int appId, long serverUserId, CommonOpCode reason);

    void onHandlerInitPush(InitPushEntry initPushEntry);

    /**
     * Channels that joined and channels to exit arrive together in a single call.
     */
    void onHandlerJoinChannel(List<ChannelBase> channels, List<ChannelBase> exitChannels);

    /**
     * Exit-only notifications come through this method, separate from the combined join and exit
     * call above.
     */
    void onHandlerExitChannel(List<ChannelBase> exitChannels);

    void onHandlerConfig(ConfigEntry configEntry);

    void onHandleGroupOperationResult(String operation, GroupInfo groupInfo);

    void onHandleGroupPush(String operation, GroupInfo groupInfo, MessageInfo message);

    void onHandleReceiveMessage(MessageInfo message);

    void onHandleMessageDelete(MessageInfo message);

    /**
     * History message ids arrive as a map keyed by string, one HistoryMessageIdInfo per key; the
     * messages themselves come separately through onHandlerHistoryMessages.
     */
    void onHandlerHistoryMessageIds(Map<String, HistoryMessageIdInfo> messageIds);

    void onHandlerHistoryMessages(List<MessageInfo> messageInfos);

    void onHandlerQueryUser(List<UserInfo> userInfos);

    void onHandlerUserPropertyChange(UserInfoChangePushEntry userInfo);

    void onHandlerUserRelation(GameUserRelation userRelation);

    void onHandlerUserServerMute(UserServerMute userServerMute);

    void onHandlerDeleteHistory(DeleteHistory deleteHistory);
}
