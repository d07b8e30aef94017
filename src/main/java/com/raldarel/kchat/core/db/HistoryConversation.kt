package com.raldarel.kchat.core.db

import androidx.room.ColumnInfo

/**
 * 会话历史同步信息
 */
data class HistoryConversation(
    @ColumnInfo(name = "id") val conversationId: String,
    @ColumnInfo(name = "max_sync_message_id") val maxSyncMessageId: Long
)
