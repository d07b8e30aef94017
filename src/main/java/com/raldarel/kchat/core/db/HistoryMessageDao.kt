/*
 * Room access to the history table, which records message ids per conversation.
 */
package com.raldarel.kchat.core.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HistoryMessageDao {
    @Query("select * from history where conversation_id=:conversationId")
    fun getMessages(conversationId: String): List<HistorySyncMessageEntity>

    @Insert
    fun insertAll(vararg messages: HistorySyncMessageEntity): List<Long>

    /**
     * Ignores conflicts on the unique conversation and message pair, so a duplicate returns -1 and
     * leaves the existing row in place.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(message: HistorySyncMessageEntity): Long

    @Query("delete from history where id=:messageId")
    fun delete(messageId: Long): Int

    @Query("delete from history where id in (:messages)")
    fun deletes(vararg messages: Long): Int
}
