/*
 * Room entity for one chat message row in the messages table, holding its conversation, timing,
 * reply links, media path, send state, game and extra payloads, and translation. The sender and
 * replay properties sit outside the constructor and are excluded from the table, so they exist
 * only in memory.
 */
package com.raldarel.kchat.core.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.raldarel.kchat.core.model.MessageDirection
import com.raldarel.kchat.core.model.MessageError
import com.raldarel.kchat.core.model.MessageTranslate

/**
 * Rows are keyed by senderId plus localUuid. The unique index on localUuid also stops the same
 * localUuid from appearing under two senders, and messageId gets a plain lookup index.
 */
@Entity(
    tableName = "messages",
    primaryKeys = ["senderId", "localUuid"],
    indices = [(Index(value = ["localUuid"], unique = true)), (Index(value = ["messageId"]))],
    ignoredColumns = ["errorInfo", "replay", "sender"]
)
data class MessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val type: Int,
    val senderId: Long,
    val serverId: Long,
    val conversationId: String,
    val conversationType: Int,
    val localUuid: String,
    val messageId: Long,
    val content: String?,
    val sentTime: Long,
    val receivedTime: Long,
    val mention: Int,
    val themes: List<String>?,
    val replayRootMessageId: Long,
    val replayMessageId: Long,
    val mediaLocalPath: String?,
    val sendStatus: Int,
    val direction: MessageDirection,
    val gameType: Int,
    val gameExtra: String?,
    val sdkExtra: String?,
    val appExtra: String?,
    val originalLanguage: String?,
    val translate: MessageTranslate?,
    val errorInfo: MessageError?
) {

    @Ignore
    var sender: UserEntity? = null

    @Ignore
    var replay: MessageEntity? = null
}
