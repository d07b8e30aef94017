/*
 * Pairs a user id with a title, exposing the title's expiry and printing both.
 */
package com.raldarel.kchat.core.model

class UserProperty(val userId: Long, val title: UserTitle) {
    /**
     * Read from the title on each access, never stored here.
     */
    val expireTime: Long
        get() = title.expireTime

    override fun toString(): String {
        val sb = StringBuffer("UserProperty{")
        sb.append("\nuserId=").append(userId)
        sb.append("\n, title=").append(title)
        sb.append("\n}")
        return sb.toString()
    }
}
