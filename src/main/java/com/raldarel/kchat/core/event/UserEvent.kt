package com.raldarel.kchat.core.event

/**
 * Base of the events posted on FriendManager.getFriendSubject().
 */
open class UserEvent {

    override fun toString(): String {
        return javaClass.simpleName
    }
}
