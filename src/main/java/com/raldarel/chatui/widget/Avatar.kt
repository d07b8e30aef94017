package com.raldarel.chatui.widget

/**
 * Glide model of one avatar. An http(s) URL loads from the network; any other value is the name
 * of a skin drawable (a group avatar has an empty one). Used as a cache key, so two avatars with
 * the same URL are equal.
 */
open class Avatar(val avatarUrl: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != javaClass) return false
        return avatarUrl == (other as Avatar).avatarUrl
    }

    override fun hashCode(): Int {
        return avatarUrl.hashCode()
    }

    override fun toString(): String {
        return "Avatar(avatarUrl=$avatarUrl)"
    }
}
