/*
 * Holds unread counts per channel and their sum, computed once at construction; an empty map gives
 * 0.
 */
package com.raldarel.kchat.core.model

data class ConversationUnread(
    val unread: Map<ChannelKey, Int> = emptyMap()
) {
    val totalUnread: Int = unread
        .values
        .sum()
}
