package com.raldarel.kchat.core.model;

import com.raldarel.chat.common.model.UserExtraInfo;
import com.raldarel.chat.common.model.UserInfo;

/**
 * A user shown in friend, member and contact lists.
 */
public interface IFriend {

    UserInfo getFriend();

    long getFriendId();

    String getName();

    String getAllianceName();

    String getAllianceId();

    String getAllianceAndUserName();

    int getAllianceRank();

    boolean isNpc();

    boolean isSVip();

    String getVip();

    IChatSetting getChatSetting();

    UserExtraInfo getExtraInfo();
}
