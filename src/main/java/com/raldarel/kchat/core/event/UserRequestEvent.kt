package com.raldarel.kchat.core.event

import com.raldarel.chat.common.model.UserInfo

/**
 * A friend request from this user was accepted or refused.
 */
class UserRequestEvent(val user: UserInfo) : UserEvent() {

    override fun toString(): String {
        return "UserRequestEvent{user=" + user.userId + "}"
    }
}
