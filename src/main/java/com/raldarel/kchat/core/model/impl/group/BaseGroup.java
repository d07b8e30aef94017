/*
 * Adapts a ChannelInfo into an IGroup. The constructor builds a conversation setting, a capability
 * checker and an operation object around the same channel, and hands the capability to the
 * operation so every group action is permission-checked through it. Getters read the channel
 * directly with null fallbacks. Member lists are rebuilt from the channel's member ids on each
 * call.
 */
package com.raldarel.kchat.core.model.impl.group;

import com.raldarel.chat.common.helper.ObjectHelper;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IChatSetting;
import com.raldarel.kchat.core.model.IFriend;
import com.raldarel.kchat.core.model.IGroup;
import com.raldarel.kchat.core.model.IGroupCapability;
import com.raldarel.kchat.core.model.IGroupOperation;
import com.raldarel.kchat.core.model.impl.conversation.ConversationSetting;
import com.raldarel.kchat.core.model.impl.friend.BaseFriend;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGroup implements IGroup {
    protected final ChannelInfo channelInfo;
    protected final IChatSetting chatSetting;
    protected final IGroupCapability capability;
    protected final IGroupOperation operation;

    public BaseGroup(ChannelInfo group) {
        this.channelInfo = group;
        chatSetting = new ConversationSetting(channelInfo);
        capability = new GroupCapability(channelInfo);
        // The operation receives this same capability instance, so its permission checks judge the
        // same channel.
        operation = new GroupOperation(channelInfo, capability);
    }

    @Override
    public ChannelInfo getGroup() {
        return channelInfo;
    }

    @Override
    public String getChannelId() {
        if (channelInfo == null) {
            return null;
        }
        return channelInfo.getChannelId();
    }

    @Override
    public int getChannelType() {
        if (channelInfo == null) {
            return 0;
        }
        return channelInfo.getChannelType();
    }

    @Override
    public String getName() {
        if (channelInfo == null) {
            return null;
        }
        return channelInfo.getRoomName();
    }

    @Override
    public boolean hasMember() {
        // Builds the full member list, so this is true only when at least one member id resolves
        // to a known user, not merely when ids exist.
        List<IFriend> members = getMembers();
        return members != null && !members.isEmpty();
    }

    @Override
    public List<IFriend> getMembers() {
        // A new list is made on each call, and callers get an empty list rather than null.
        List<IFriend> users = new ArrayList<>();
        if (channelInfo == null) {
            return users;
        }
        List<Long> members = channelInfo.getMembers();
        if (members == null || members.isEmpty()) {
            return users;
        }
        for (long mid : members) {
            // Ids with no user in UserManager are skipped, so three ids with one unknown yield two
            // entries.
            UserInfo user = UserManager.getInstance().getUser(mid);
            if (ObjectHelper.nonNull(user)) {
                // isForMember true yields MemberFriend instances.
                users.add(BaseFriend.wrap(user, true));
            }
        }
        return users;
    }

    @Override
    public IChatSetting getSetting() {
        return chatSetting;
    }

    @Override
    public IGroupCapability getCapability() {
        return capability;
    }

    @Override
    public IGroupOperation getOperation() {
        return operation;
    }
}
