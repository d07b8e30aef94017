/*
 * Numeric channel type codes. isServerType is true only for the negative codes, single and group
 * chats, and false for every other value.
 */
package com.raldarel.kchat.core.model

object ChannelType {
    /**
     * 系统默认频道
     */
    const val DEFAULT = 0
    /**
     * 国家频道
     */
    const val COUNTRY = 1
    /**
     * 联盟频道
     */
    const val ALLIANCE = 2
    /**
     * 单聊
     */
    const val SINGLE = -1
    /**
     * 群聊
     */
    const val GROUP = -2

    fun isServerType(channelType: Int): Boolean {
        return if (SINGLE == channelType || GROUP == channelType) {
            true
        } else {
            false
        }
    }
}
