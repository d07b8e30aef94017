/*
 * Serves group queries from ChannelManager and sends group changes to the server through the chat
 * transport. Queries wrap a ChannelInfo in a Group, where channel type -2 marks a group; the list
 * query also requires a non-empty room name. Each change method checks its inputs and returns
 * without calling the listener when they are invalid. Otherwise it builds a GroupOperationParam
 * and passes it to send, which wraps it in a JSON ChatCmd with a new request id and the
 * TimeManager clock. As a GroupListener, onGroupEvent forwards each (action, group) pair to the
 * PublishSubject exposed by getGroupSubject.
 */
package com.raldarel.kchat.core.manager.api.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.raldarel.chat.common.core.model.ChatCmd;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.helper.GroupHelper;
import com.raldarel.kchat.core.listener.GroupListener;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.TimeManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.manager.api.GroupApi;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.IGroup;
import com.raldarel.kchat.core.model.impl.group.Group;
import com.raldarel.kchat.core.transport.ChatTransportListener;
import com.raldarel.kchat.core.transport.proto.json.ChatJsonCmdConst;
import com.raldarel.kchat.core.transport.proto.json.model.GroupOperationParam;
import com.raldarel.kchat.core.transport.proto.json.pack.ChatSendJsonPackage;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupApiImpl implements GroupApi, GroupListener {

    private static final String TAG = "GroupApiImpl";
    /**
     * Emits (action, group) pairs from onGroupEvent and replays nothing to late subscribers.
     */
    private final Subject<Pair<String, GroupInfo>> mSubject = PublishSubject.create();

    public void init()
    {
    }

    @Override
    public void destroy() {

    }

    @Override
    public Subject<Pair<String, GroupInfo>> getGroupSubject() {
        return mSubject;
    }
    @Override
    public List<IGroup> queryGroupList() {
        return getGroupListImpl();
    }

    @Override
    public IGroup queryGroup(String channelId, int channelType) {
        // A non-group type still yields a Group, wrapping null rather than returning null.
        if (isGroupChannel(channelType)) {

            // getChannelOrCreate may add a channel entry for an id it has not seen before.
            ChannelInfo channel = ChannelManager.getInstance().getChannelOrCreate(channelId, channelType);
            if (SDKLog.isDebugLoggable())
            SDKLog.d(TAG, "queryGroup channelId: " + channelId + ", channelType: " + channelType + ", channel: " + channel);
            return new Group(channel);
        }
        return new Group(null);
    }

    @Override
    public void createGroup(String groupName, List<Long> userInfoList, ChatTransportListener<GroupInfo> listener) {
        // A null or empty member list returns without sending, and the listener is never called.
        if (userInfoList == null || userInfoList.isEmpty()) {
            return;
        }
        List<Long> params = new ArrayList<>(userInfoList);
        // The creator is appended to the members, so [7, 9] created by user 5 sends [7, 9, 5];
        // nothing removes the creator if the caller already included them.
        params.add(UserManager.getInstance().getCurrentUserId());
        if (SDKLog.isDebugLoggable())
        SDKLog.d(TAG, "create groupName: " + groupName + ", memberList: " + Arrays.toString(params.toArray()));
        send(ChatJsonCmdConst.GroupV2Cmd.GROUP_CREATE, new GroupOperationParam(groupName, params), listener);
    }

    @Override
    public void renameGroup(final String channelId, final String groupName, ChatTransportListener<GroupInfo> listener) {

        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(groupName)) {
            return;
        }
        if (SDKLog.isDebugLoggable())
        SDKLog.d(TAG, "changeName channelId: " + channelId + ", name: " + groupName );
        send(ChatJsonCmdConst.GroupV2Cmd.GROUP_MODIFY_NAME, new GroupOperationParam(channelId, groupName), listener);
    }

    @Override
    public void addMembers(String groupName, String channelId, List<Long> members, ChatTransportListener<GroupInfo> listener) {
        if (TextUtils.isEmpty(channelId) || members == null || members.isEmpty()) {
            return;
        }
        if (SDKLog.isDebugLoggable())
        SDKLog.d(TAG, "invite groupName: " + groupName + "， channelId: " + channelId + "members: " + Arrays.toString(members.toArray()));
        send(ChatJsonCmdConst.GroupV2Cmd.GROUP_INVITE, new GroupOperationParam(channelId, groupName, members), listener);
    }

    @Override
    public void deleteMembers(String groupName, String channelId, List<Long> members, ChatTransportListener<GroupInfo> listener) {
        if (TextUtils.isEmpty(channelId) || members == null || members.isEmpty()) {
            return;
        }
        if (SDKLog.isDebugLoggable())
        SDKLog.d(TAG, "kick channelId: " + channelId + ", members: " + Arrays.toString(members.toArray()));
        // Kick sends a null group name, unlike invite.
        send(ChatJsonCmdConst.GroupV2Cmd.GROUP_KICK, new GroupOperationParam(channelId, null, members), listener);
    }

    @Override
    public void quitGroup(String channelId, ChatTransportListener<GroupInfo> listener) {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        // The channel is looked up as type -2, the group type.
        ChannelInfo channelInfo = ChannelManager.getInstance().getChannelOrCreate(channelId, -2);
        if (channelInfo == null) return;
        // The owner disbands the group rather than quitting it, which ends the group for every
        // member.
        if (GroupHelper.isGroupOwner(channelInfo.getRoomOwner())) {
            if (SDKLog.isDebugLoggable())
            SDKLog.d(TAG, "disband channelId: " + channelId );
            send(ChatJsonCmdConst.GroupV2Cmd.GROUP_DISBAND, new GroupOperationParam(channelId), listener);
        } else {
            if (SDKLog.isDebugLoggable())
            SDKLog.d(TAG, "quit channelId: " + channelId);
            send(ChatJsonCmdConst.GroupV2Cmd.GROUP_QUIT, new GroupOperationParam(channelId), listener);
        }
    }


    @Override
    public void onGroupEvent(String action, GroupInfo channel) {
        // Forwards each event unchanged, once per call, to current subscribers.
        mSubject.onNext(new Pair<>(action, channel));
    }

    /**
     * Sends a group command as JSON; the server's reply (the group) reaches the listener and, for
     * create, rename, invite and kick, the group subject.
     */
    private static void send(String cmd, GroupOperationParam param, ChatTransportListener<GroupInfo> listener) {
        ChatCmd<GroupOperationParam> chatCmd = new ChatCmd<>(ChatCmd.generateRequestId(), cmd,
                TimeManager.Companion.getInstance().getCurrentTimeMS(), param);
        ChatManager.getInstance().getTransport().sendChatMessage(new ChatSendJsonPackage(chatCmd), listener);
    }

    private List<IGroup> getGroupListImpl() {
        List<IGroup> groupList = new ArrayList<>();
        List<ChannelInfo> channelList = ChannelManager.getInstance().getChannels();
        // Iterates getChannels directly, without a null check.
        for (ChannelInfo channelInfo : channelList) {
            if (isGroup(channelInfo)) {
                groupList.add(new Group(channelInfo));
            }
        }
        return groupList;
    }

    private static boolean isGroupChannel(int channelType) {
        return channelType == -2;
    }

    private static boolean isGroup(ChannelInfo channelInfo) {
        if (channelInfo == null) {
            return false;
        }
        // Type -2 channels with an empty room name are left out of the group list, while
        // queryGroup still wraps them.
        return -2 == channelInfo.getChannelType() && !TextUtils.isEmpty(channelInfo.getRoomName());
    }

}
