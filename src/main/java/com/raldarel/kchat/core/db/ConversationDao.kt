/*
 * Room data-access object for the conversation table, where each row is found by the pair of
 * conversation type and id. The single-column updates return the number of rows changed, so 0
 * means no conversation matched. getHistories hands sync state to callers as HistoryConversation
 * rows.
 */
package com.raldarel.kchat.core.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ConversationDao {

    @Query("select * from conversation where type = :conversationType and id = :conversationId")
    fun getConversation(conversationType: Int, conversationId: String): ConversationEntity?

    @Query("select * from conversation where type in (:types)")
    fun getConversationByTypes(types: List<Int>): List<ConversationEntity>

    @Query("select * from conversation")
    fun getAll(): List<ConversationEntity>

    /**
     * Uses Room's default abort strategy, so inserting a type and id pair that already exists
     * fails on the unique index instead of replacing the row.
     */
    @Insert
    fun insert(conversation: ConversationEntity): Long

    @Insert
    fun insertAll(vararg conversations: ConversationEntity): List<Long>

    @Update
    fun update(conversation: ConversationEntity): Int

    @Query("update conversation set draft=:draft, draft_time=:draftTime where type=:type and id=:id")
    fun setDraft(type: Int, id: String, draft: String?, draftTime: Long): Int

    @Query("update conversation set top_time=:topTime where type=:type and id=:id")
    fun setTopTime(type: Int, id: String, topTime: Long): Int

    @Query("update conversation set last_time=:lastTime where type=:type and id=:id")
    fun setLastTime(type: Int, id: String, lastTime: Long): Int

    @Query("update conversation set notification_status=:status where type=:type and id=:id")
    fun setNotificationStatus(type: Int, id: String, status: Int): Int

    @Query("select max_read_message_id from conversation where type=:type and id=:id")
    fun getMaxReadeMessageId(type: Int, id: String): Long

    @Query("update conversation set max_read_message_id=:maxReadMessageId where type=:type and id=:id")
    fun setMaxReadeMessageId(type: Int, id: String, maxReadMessageId: Long): Int

    /**
     * Filters by id alone, so conversations of different types that share an id are all updated.
     */
    @Query("update conversation set max_sync_message_id=:maxSyncMessageId where id=:id")
    fun updateHistory(id: String, maxSyncMessageId: Long): Int

    @Query("select id, max_sync_message_id from conversation where last_time>0 order by last_time desc")
    fun getHistories(): List<HistoryConversation>

    @Query("delete from conversation where type=:type and id=:id")
    fun delete(type: Int, id: String): Int
}
