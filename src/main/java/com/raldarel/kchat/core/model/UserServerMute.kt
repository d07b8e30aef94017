/*
 * Holds one user's server mute. The scope decides which channel types it covers, and the end time
 * is fixed once, at construction, from the given duration.
 */
package com.raldarel.kchat.core.model

data class UserServerMute
/**
 * @param duration 禁言时长 负数表示永久禁言
 */
    (
    val appId: Int,
    val userId: Long,
    val scope: Int,
    private val duration: Long
) {
    private val endTime: Long

    init {
        // The end time is computed once here, so the remaining time from getDuration shrinks as
        // the clock advances.
        this.endTime = System.currentTimeMillis() + duration
    }

    /**
     * 剩余禁言时长
     */
    fun getDuration(): Long {
        // This goes negative once the end time has passed, and for a negative duration it is
        // negative from the start, so check isPermanentMute before using it.
        return endTime - System.currentTimeMillis()
    }

    fun isMute(channelType: Int): Boolean {
        // Scope 3 covers every channel type, 2 covers every type except -1, 1 covers only type -1,
        // and any other scope covers none.
        when (scope) {
            3 -> {
                return true
            }
            2 -> {
                return when (channelType) {
                    -1 -> false
                    else -> true
                }
            }
            1 -> {
                return when (channelType) {
                    -1 -> true
                    else -> false
                }
            }
            else -> {
                return false
            }
        }
    }

    fun isPermanentMute(): Boolean {
        return duration < 0
    }

    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("UserServerMute{")
        sb.append("\nappId=").append(appId)
        sb.append("\n, userId=").append(userId)
        sb.append("\n, scope=").append(scope)
        sb.append("\n, duration=").append(duration)
        sb.append("\n}")
        return sb.toString()
    }

    // endTime is not compared, so two mutes with equal fields made at different moments are equal;
    // hashCode uses the same four fields.
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is UserServerMute) {
            return false
        }
        if (appId != o.appId) {
            return false
        }
        if (userId != o.userId) {
            return false
        }
        if (scope != o.scope) {
            return false
        }
        return if (duration != o.duration) {
            false
        } else true

    }

    override fun hashCode(): Int {
        var result = appId
        result = 31 * result + userId.hashCode()
        result = 31 * result + scope
        result = 31 * result + duration.hashCode()
        return result
    }
}
