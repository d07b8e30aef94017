/*
 * Describes one mentioned user, or a mention of everyone, with a 0/1 flag kept for JSON and read
 * through isAtAll(). The companion constants give a "[@]" placeholder, a regex matching that
 * placeholder literally with @ captured in group 1, and the bare @ sign.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

class MentionUserInfo {
    @Expose
    var userName = ""
        private set

    @Expose
    var userId: Long = 0
        private set

    // 1 == mentions everyone
    @Expose
    private var isAtAll = 0

    constructor()
    /**
     * Defaults the everyone flag to 0; the main constructor stores a null name as an empty string.
     */
    constructor(userId: Long, userName: String?) : this(userId, userName, 0)
    constructor(userId: Long, userName: String?, isAtAll: Int) {
        this.userId = userId
        this.userName = userName ?: ""
        this.isAtAll = isAtAll
    }

    fun isAtAll(): Boolean {
        return isAtAll == 1
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is MentionUserInfo) {
            return false
        }
        return EqualsBuilder()
            .append(isAtAll, o.isAtAll)
            .append(userName, o.userName)
            .append(userId, o.userId).isEquals
    }

    override fun hashCode(): Int {
        return HashCodeBuilder(17, 37)
            .append(userName)
            .append(userId)
            .append(isAtAll)
            .toHashCode()
    }

    companion object {
        const val AT_REPLACEMENT = "[@]"
        const val AT_REPLACEMENT_REGEX = "\\[(@)\\]"
        const val AT_STR = "@"
    }
}
