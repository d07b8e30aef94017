package com.raldarel.chatui.widget

/**
 * Glide model of a group avatar: the members' avatars, of which the loader combines the first
 * four that load into one picture. Equal when the member avatars are equal, in the same order.
 */
class GroupAvatar(val memberAvatar: List<Avatar>?) : Avatar("") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupAvatar) return false
        return memberAvatar == other.memberAvatar
    }

    override fun hashCode(): Int {
        return memberAvatar?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GroupAvatar(memberAvatar=$memberAvatar)"
    }
}
