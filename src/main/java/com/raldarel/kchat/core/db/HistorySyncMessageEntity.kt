package com.raldarel.kchat.core.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index stops the same message id from being recorded twice for one conversation.
 */
@Entity(
    tableName = "history",
    indices = [Index(value = ["conversation_id", "message_id"], unique = true)]
)
data class HistorySyncMessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    @ColumnInfo(name = "conversation_id") val conversationId: String,
    @ColumnInfo(name = "message_id") val messageId: Int
)
