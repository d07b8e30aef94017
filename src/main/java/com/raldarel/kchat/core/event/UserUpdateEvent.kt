package com.raldarel.kchat.core.event

import com.raldarel.chat.common.model.UserInfo

/**
 * User data changed (names, avatars, alliance); lists and titles that show these users redraw.
 */
class UserUpdateEvent(val users: List<UserInfo>) : UserEvent() {

    constructor(user: UserInfo) : this(listOf(user))

    /**
     * The updated user with this id, or null when the event does not carry it.
     */
    fun getUser(userId: Long): UserInfo? {
        return users.firstOrNull { it.userId == userId }
    }

    override fun toString(): String {
        return "UserUpdateEvent{users=" + users.map { it.userId } + "}"
    }
}
