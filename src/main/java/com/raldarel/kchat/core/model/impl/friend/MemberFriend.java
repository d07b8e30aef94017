/*
 * IFriend wrapper that adds nothing to BaseFriend; BaseGroup.getMembers produces one for each
 * resolved member.
 */
package com.raldarel.kchat.core.model.impl.friend;

import com.raldarel.chat.common.model.UserInfo;

class MemberFriend extends BaseFriend {

    //用于群聊成员的显示，由BaseFriend.wrap创建
    protected MemberFriend(UserInfo friend) {
        super(friend);
    }

}
