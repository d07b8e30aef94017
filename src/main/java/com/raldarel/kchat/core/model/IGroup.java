package com.raldarel.kchat.core.model;

import java.util.List;

/**
 * A group chat (channel type -2) with its members.
 */
public interface IGroup {

    ChannelInfo getGroup();

    String getChannelId();

    int getChannelType();

    String getName();

    boolean hasMember();

    List<IFriend> getMembers();

    IChatSetting getSetting();

    IGroupCapability getCapability();

    IGroupOperation getOperation();
}
