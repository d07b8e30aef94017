package com.raldarel.kchat.core.event

import com.raldarel.chat.common.model.UserInfo

/**
 * This user was shielded or unshielded.
 */
class UserShieldEvent(val user: UserInfo) : UserEvent() {

    override fun toString(): String {
        return "UserShieldEvent{user=" + user.userId + "}"
    }
}
