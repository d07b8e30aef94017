/*
 * Room entity for one conversation row. The unique index on type and id makes that pair the lookup
 * key, while _id is the SQLite row key.
 */
package com.raldarel.kchat.core.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "conversation",
    indices = [Index(value = ["type", "id"], unique = true)]
)
/**
 * Pass _id as null on insert so SQLite assigns it. members is a List<Long> and needs a registered
 * converter, such as CommonConverter.memberConverter, to be stored.
 */
data class ConversationEntity(
    @PrimaryKey(autoGenerate = true) var _id: Long?,
    @ColumnInfo(name = "id") val id: String?,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "portrait_url") val portraitUrl: String?,
    @ColumnInfo(name = "draft") val draft: String?,
    @ColumnInfo(name = "draft_time") val draftTime: Long,
    @ColumnInfo(name = "top_time") val topTime: Long,
    @ColumnInfo(name = "members") val members: List<Long>?,
    @ColumnInfo(name = "roomOwner") val roomOwner: Long?,
    @ColumnInfo(name = "max_read_message_id") val maxReadMessageId: Long,
    @ColumnInfo(name = "max_sync_message_id") val maxSyncMessageId: Long,
    @ColumnInfo(name = "last_time") val lastTime: Long,
    @ColumnInfo(name = "notification_status") val notificationStatus: Int
)
