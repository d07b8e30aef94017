package com.raldarel.kchat.core.model.message

/**
 * One user's state in a room, as carried by RoomUserStateMessage.
 */
class UserState(
    var userId: Long = 0,
    var state: Int = 0
) {
    override fun toString(): String {
        return "UserState{userId=$userId, state=$state}"
    }
}
