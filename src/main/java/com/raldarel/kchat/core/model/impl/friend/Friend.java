/*
 * Plain IFriend wrapper, with all its behaviour coming from BaseFriend.
 */
package com.raldarel.kchat.core.model.impl.friend;

import com.raldarel.chat.common.model.UserInfo;

public class Friend extends BaseFriend {

    public Friend(UserInfo friend) {
        super(friend);
    }
}
