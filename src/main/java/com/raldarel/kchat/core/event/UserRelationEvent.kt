package com.raldarel.kchat.core.event

/**
 * The game replaced the blacklist and friend list. Either array is null when the game sent none.
 */
class UserRelationEvent(val blacklist: LongArray?, val friends: LongArray?) : UserEvent() {

    override fun toString(): String {
        return "UserRelationEvent{blacklist=" + blacklist?.contentToString() +
                ", friends=" + friends?.contentToString() + "}"
    }
}
