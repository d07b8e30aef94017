package com.raldarel.kchat.core.db

/**
 * 会话历史同步信息
 */
data class HistoryConversation(
    val conversationId: String,
    val maxSyncMessageId: Long
)
