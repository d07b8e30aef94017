/*
 * Holds a private, nullable list of UserState entries.
 */
package com.raldarel.kchat.core.model.message

class RoomUserStateMessage {
    private var userStates: List<UserState>? = null
}
