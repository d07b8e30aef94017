/*
 * Storage contract for chat messages kept in one table per conversation, addressed by conversation
 * type and id. Implementations provide table management, queries and single-field updates. The
 * default methods choose the lookup key by direction: received messages are matched on the server
 * message id and all others on sent time. They also build insert-or-update and batch translation
 * on top of those primitives.
 */
package com.raldarel.kchat.core.db

import com.raldarel.kchat.core.model.MessageDirection
import com.raldarel.kchat.core.model.MessageTranslate

/**
 * Has no Room annotations, so every abstract method needs a hand-written implementation.
 */
interface MessageDao {

    /**
     * Uses the same key rule as update, so insertOrUpdate looks up and then writes the same row.
     */
    fun getMessage(message: MessageEntity): MessageEntity? {
        return if (MessageDirection.RECEIVE == message.direction) {
            getMessageByMessageId(message.conversationType, message.conversationId, message.messageId)
        } else {
            getMessageBySentTime(message.conversationType, message.conversationId, message.sentTime)
        }
    }

    /**
     * 依据 [type]、[id]，判断表是否存在
     */
    fun isExist(type: Int, id: String): Boolean

    /**
     * 依据 [type]、[id]，创建表
     */
    fun create(type: Int, id: String): Unit

    /**
     * 依据 [type]、[id]，删除表
     */
    fun drop(type: Int, id: String): Int

    /**
     * 依据 [type]、[id]，整表删除消息
     */
    fun delete(type: Int, id: String): Int

    /**
     * 依据 [messageId]，删除对应消息
     */
    fun deleteByMessageId(type: Int, id: String, messageId: String): Int

    /**
     * 依据 [type]、[id]，整表查询消息
     */
    fun getAll(
        type: Int,
        id: String,
        filterUserIds: List<Long>?,
        supportTypes: List<Int>?
    ): List<MessageEntity>

    /**
     * 依据 [type]、[id]，查询所有消息 id
     */
    fun getAllMessageIds(type: Int, id: String): List<String>

    /**
     * 依据 [type]、[id]，获取最后一条消息
     */
    fun getLastMessage(
        type: Int,
        id: String,
        filterIds: List<Long>?,
        supportTypes: List<Int>?
    ): MessageEntity?

    /**
     * 依据 [type]、[id]，获取最大messageId
     */
    fun getMaxMessageId(type: Int, id: String): Long

    /**
     * 依据 [type]、[id]，获取多条消息
     */
    fun getHistoryMessages(
        type: Int,
        id: String,
        limit: Int,
        filterIds: List<Long>?,
        supportTypes: List<Int>?
    ): List<MessageEntity>

    /**
     * 依据 [type]、[id]，获取 [time] 之前的多条消息
     */
    fun getHistoryMessagesBeforeTime(
        type: Int,
        id: String,
        time: Long,
        limit: Int,
        filterIds: List<Long>?,
        supportTypes: List<Int>?
    ): List<MessageEntity>

    /**
     * 依据 [type]、[id]，获取多条消息；[time] 大于 0 时只取该时间之前的消息
     */
    fun getHistoryMessages(
        type: Int,
        id: String,
        time: Long,
        limit: Int,
        filterIds: List<Long>?,
        supportTypes: List<Int>?
    ): List<MessageEntity> {
        // A time of 0 or less means no upper bound. For example, time 0 calls the unbounded query,
        // while time 5000 calls getHistoryMessagesBeforeTime with 5000.
        return if (time <= 0) {
            getHistoryMessages(type, id, limit, filterIds, supportTypes)
        } else {
            getHistoryMessagesBeforeTime(
                type,
                id,
                time,
                limit,
                filterIds,
                supportTypes
            )
        }
    }

    /**
     * 依据 [type]、[id]，获取会话中第一条未读消息
     */
    fun getFirstUnreadMessage(
        type: Int,
        id: String,
        maxReadMessageId: Long,
        filterIds: List<Long>?,
        supportTypes: List<Int>?
    ): MessageEntity?

    /**
     * 依据 [type]、[id]，获取会话中最后一条未读消息
     */
    fun getLastUnreadMessage(
        type: Int,
        id: String,
        maxReadMessageId: Long,
        filterIds: List<Long>?,
        supportTypes: List<Int>?
    ): MessageEntity?

    /**
     * 依据 [type]、[id]，获取群聊会话中第一条未读[@]提醒消息
     */
    fun getFirstMentionMessage(
        type: Int,
        id: String,
        maxReadMessageId: Long,
        filterIds: List<Long>?,
        supportTypes: List<Int>?
    ): MessageEntity?

    /**
     * 依据 [type]、[id]，获取群聊会话中最后一条未读[@]消息
     */
    fun getLastMentionMessage(
        type: Int,
        id: String,
        maxReadMessageId: Long,
        filterIds: List<Long>?,
        supportTypes: List<Int>?
    ): MessageEntity?

    /**
     * 依据 [type]、[id]，获取会话中未读消息数量
     */
    fun getUnreadCount(
        type: Int,
        id: String,
        maxReadMessageId: Long,
        filterIds: List<Long>?,
        supportTypes: List<Int>?
    ): Int

    /**
     * 依据 [type]、[id]，获取 messageId 对应消息
     */
    fun getMessageByMessageId(type: Int, id: String, messageId: Long): MessageEntity?

    /**
     * 依据 [type]、[id]，获取 sentTime 对应消息
     */
    fun getMessageBySentTime(type: Int, id: String, sentTime: Long): MessageEntity?

    /**
     * 依据 [type]、[id]，获取 localId 对应消息
     */
    fun getMessageByLocalId(type: Int, id: String, localId: String): MessageEntity?

    /**
     * 依据 [type]、[id]，删除 localUuid 对应消息
     */
    fun deleteByLocalId(type: Int, id: String, localUuid: String): Int

    /**
     * 删除多条消息
     */
    fun deleteAll(vararg messages: MessageEntity): Int

    /**
     * Deletes by sent time, the key that getMessage and update use for messages that are not
     * received.
     */
    fun deleteBySentTime(type: Int, id: String, sentTime: Long): Int

    /**
     * insertAll and insert return row ids; insertOrUpdate compares the single insert's value with
     * zero.
     */
    fun insertAll(vararg messages: MessageEntity): List<Long>

    fun insert(message: MessageEntity): Long

    fun updateAll(vararg messages: MessageEntity): Int

    fun updateByLocalId(message: MessageEntity): Int

    fun updateByMessageId(message: MessageEntity): Int

    fun updateBySentTime(message: MessageEntity): Int

    /**
     * Mirrors getMessage: received messages are updated by messageId and all others by sentTime.
     * The result is the affected row count.
     */
    fun update(message: MessageEntity): Int {
        return if (MessageDirection.RECEIVE == message.direction) {
            updateByMessageId(message)
        } else {
            updateBySentTime(message)
        }
    }

    /**
     * The three variants follow the three message keys: local id, server message id passed as a
     * String, and sent time.
     */
    fun updateMediaLocalPathByLocalId(
        type: Int,
        id: String,
        localId: String,
        mediaLocalPath: String
    ): Int

    fun updateMediaLocalPathByMessageId(
        type: Int,
        id: String,
        messageId: String,
        mediaLocalPath: String
    ): Int

    fun updateMediaLocalPathBySentTime(
        type: Int,
        id: String,
        sentTime: Long,
        mediaLocalPath: String
    ): Int

    /**
     * Takes messageId as a Long here, while deleteByMessageId and updateMediaLocalPathByMessageId
     * take it as a String.
     */
    fun markMessageAsRecall(
        type: Int,
        id: String,
        appExtra: String,
        messageId: Long
    ): Int

    fun maskAsRead(type: Int, id: String, status: Int, maxReadMessageId: Long): Int

    /**
     * 插入或更新单条消息
     */
    fun insertOrUpdate(message: MessageEntity): Boolean {
        // Success means insert returned a positive row id or update changed at least one row. For
        // example, an insert returning -1 or an update touching 0 rows yields false.
        return if (getMessage(message) == null) {
            insert(message) > 0
        } else {
            update(message) > 0
        }
    }

    /**
     * 插入或更新多条消息
     */
    fun insertOrUpdate(messages: MutableList<MessageEntity>): Boolean {
        // The result of each insertOrUpdate is not checked; the method returns true once every
        // message has been processed.
        messages.forEach {
            insertOrUpdate(it)
        }
        return true
    }

    fun setTranslates(type: Int, id: String, messages: List<MessageEntity>): Boolean {
        messages.forEach {
            // Only messageId, originalLanguage and translate are taken from each message. The
            // table is chosen by the type and id arguments, not by the message's own conversation
            // fields.
            setTranslate(type, id, it.messageId, it.originalLanguage, it.translate)
        }
        return true
    }

    /**
     * Writes the original language and translation for one message found by messageId. translate
     * is a MessageTranslate, which MessageConverter can store as JSON.
     */
    fun setTranslate(
        type: Int,
        id: String,
        messageId: Long,
        originalLanguage: String?,
        translate: MessageTranslate?
    ): Int
}
