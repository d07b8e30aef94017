/*
 * Holds a user's titles together with their expiry time, compared and printed by value.
 */
package com.raldarel.kchat.core.model

import java.util.Arrays

data class UserTitle
    (
    val expireTime: Long,
    val titles: MutableList<UserTitleInfo>
) {

    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("UserTitle{")
        sb.append("\nexpireTime=").append(expireTime)
        // The list is copied to an array so each title prints through its own toString.
        sb.append("\n, titles=").append(Arrays.toString(titles.toTypedArray()))
        sb.append("\n}")
        return sb.toString()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is UserTitle) {
            return false
        }
        if (expireTime != o.expireTime) {
            return false
        }
        // List equality compares element by element and order matters, so the same titles in
        // another order make the objects unequal.
        return if (titles != o.titles) {
            false
        } else true

    }

    override fun hashCode(): Int {
        var result = expireTime.hashCode()
        result = 31 * result + titles.hashCode()
        return result
    }
}
