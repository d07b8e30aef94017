/*
 * Decides which group actions the current user may take. Every action is checked by channel type
 * through CapabilityHelper; adding, deleting and renaming also require room ownership through
 * GroupHelper. A null channel, including one from the no-argument constructor, denies every
 * action.
 */
package com.raldarel.kchat.core.model.impl.group;

import com.raldarel.kchat.core.helper.GroupHelper;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IGroupCapability;
import com.raldarel.kchat.core.model.helper.CapabilityHelper;

public class GroupCapability implements IGroupCapability {
    private final ChannelInfo channelInfo;

    public GroupCapability() {
        this(null);
    }

    public GroupCapability(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }


    @Override
    public boolean addMemberEnable() {
        if (channelInfo == null) {
            return false;
        }
        // Both the channel-type check and room ownership must pass.
        return CapabilityHelper.addMemberEnable(channelInfo.getChannelType()) && GroupHelper.isGroupOwner(channelInfo.getRoomOwner());
    }

    @Override
    public boolean deleteMemberEnable() {
        if (channelInfo == null) {
            return false;
        }
        return CapabilityHelper.addMemberEnable(channelInfo.getChannelType()) && GroupHelper.isGroupOwner(channelInfo.getRoomOwner());
    }

    @Override
    public boolean renameEnable() {
        if (channelInfo == null) {
            return false;
        }
        return CapabilityHelper.renameEnable(channelInfo.getChannelType()) && GroupHelper.isGroupOwner(channelInfo.getRoomOwner());
    }

    @Override
    public boolean quitEnable() {
        if (channelInfo == null) {
            return false;
        }
        // Quitting depends only on the channel type, with no ownership check.
        return CapabilityHelper.quiteEnable(channelInfo.getChannelType());
    }
}
