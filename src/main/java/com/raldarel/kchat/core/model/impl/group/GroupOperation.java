/*
 * Forwards requests to add or delete members, rename the group or quit it to the group manager for
 * this channel. Inputs and the matching IGroupCapability permission are checked first. Any failed
 * check returns without calling the listener, so a rejected request gets no callback. addMember
 * wraps one id into a list and goes through addMembers, which repeats the permission check.
 */
package com.raldarel.kchat.core.model.impl.group;

import android.text.TextUtils;

import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.IGroupCapability;
import com.raldarel.kchat.core.model.IGroupOperation;
import com.raldarel.kchat.core.transport.ChatTransportListener;

import java.util.ArrayList;
import java.util.List;

public class GroupOperation implements IGroupOperation {

    private ChannelInfo channelInfo;
    private IGroupCapability capability;

    public GroupOperation(ChannelInfo channelInfo, IGroupCapability capability) {
        this.channelInfo = channelInfo;
        this.capability = capability;
    }

    @Override
    public void addMember(long userId, ChatTransportListener<GroupInfo> listener) {
        //有添加成员权限时，才能添加成员
        if (capability == null || !capability.addMemberEnable()) {
            // Returns before building the list; addMembers checks again after its own input
            // checks.
            return;
        }
        List<Long> userIds = new ArrayList<>();
        userIds.add(userId);
        //添加成员时reason不设置
        addMembers("", userIds, listener);
    }

    @Override
    public void addMembers(String reason, List<Long> userIds, ChatTransportListener<GroupInfo> listener) {
        // A null or empty id list is a no-op, with no listener callback.
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        if (channelInfo == null) {
            return;
        }
        //有添加成员权限时，才能添加成员
        if (capability == null || !capability.addMemberEnable()) {
            return;
        }
        // Only the channel id is passed along, and the listener goes through unchanged to receive
        // the manager's result.
        ChatManager.getInstance().getGroupManager().addMembers(reason, channelInfo.getChannelId(), userIds, listener);
    }

    @Override
    public void deleteMembers(String reason, List<Long> userIds, ChatTransportListener<GroupInfo> listener) {
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        if (channelInfo == null) {
            return;
        }
        //有删除成员权限时，才能删除成员
        if (capability == null || !capability.deleteMemberEnable()) {
            return;
        }
        // Same order as addMembers: inputs, then channel, then the delete permission.
        ChatManager.getInstance().getGroupManager().deleteMembers(reason, channelInfo.getChannelId(), userIds, listener);
    }

    @Override
    public void renameGroup(String newName, ChatTransportListener<GroupInfo> listener) {
        // A null or empty name is rejected before the permission check.
        if (TextUtils.isEmpty(newName) || channelInfo == null) {
            return;
        }
        //有重命名权限时，才能重命名
        if (capability == null || !capability.renameEnable()) {
            return;
        }
        // Unlike the add and delete calls, this takes no reason, and the channel id comes before
        // the new name.
        ChatManager.getInstance().getGroupManager().renameGroup(channelInfo.getChannelId(), newName, listener);
    }

    @Override
    public void quitGroup(ChatTransportListener<GroupInfo> listener) {
        if (channelInfo == null) {
            return;
        }
        //有退出群聊权限时，才能退出群聊
        if (capability == null || !capability.quitEnable()) {
            return;
        }
        // Quitting needs only a channel and the quit permission, with no other input.
        ChatManager.getInstance().getGroupManager().quitGroup(channelInfo.getChannelId(), listener);
    }
}
