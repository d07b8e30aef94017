/*
 * Implements IStoreService as a thin layer in which each public method ends in a call on the
 * DBManager singleton, using its userDB for user records and its conversationDB for conversations
 * and messages. init with a context, account and serverId sets up the state the other methods
 * reach through DBManager.instance, and destroy(account) is the matching teardown; the class
 * itself holds no fields. On the way in, ChannelInfo and MessageInfo are converted to
 * ConversationEntity and MessageEntity by the two private mappers. On the way out, entities are
 * wrapped back into ChannelInfo or MessageInfo, list queries turn a null result into an empty
 * list, and single lookups pass null through.
 */
package com.raldarel.kchat.core

import android.content.Context

import com.raldarel.chat.common.helper.JSONHelper
import com.raldarel.chat.common.model.UserInfo
import com.raldarel.kchat.core.db.ConversationEntity
import com.raldarel.kchat.core.db.ConversationKeyEntity
import com.raldarel.kchat.core.db.DBFilter
import com.raldarel.kchat.core.db.DBManager
import com.raldarel.kchat.core.db.HistoryConversation
import com.raldarel.kchat.core.db.MessageEntity
import com.raldarel.kchat.core.db.MessageListEntity
import com.raldarel.kchat.core.model.ChannelBase
import com.raldarel.kchat.core.model.ChannelInfo
import com.raldarel.kchat.core.model.MessageDirection
import com.raldarel.kchat.core.model.MessageInfo
import com.raldarel.kchat.core.model.MessageTranslate

class StoreServiceImpl : IStoreService {

    override fun init(context: Context, account: Long, serverId: Long) {
        DBManager.instance.init(context, account, serverId)
    }

    override fun destroy(account: Long) {
        DBManager.instance.destroy(account)
    }

    override fun setDBFilter(filter: DBFilter?) {
        DBManager.instance.setDBFilter(filter)
    }

    override fun getUser(userId: Long): UserInfo? {
        return DBManager.instance.userDB.getUser(userId)
    }

    override fun getUsers(userIds: List<Long>): List<UserInfo>? {
        return DBManager.instance.userDB.getUsers(userIds)
    }

    override fun insertUser(user: UserInfo): Boolean {
        return DBManager.instance.userDB.insertUser(user)
    }

    override fun insertUsers(users: List<UserInfo>): Boolean {
        return DBManager.instance.userDB.insertUsers(users)
    }

    override fun updateUser(user: UserInfo): Boolean {
        return DBManager.instance.userDB.updateUser(user)
    }

    override fun insertOrUpdateUser(user: UserInfo): Boolean {
        return DBManager.instance.userDB.insertOrUpdate(user)
    }

    override fun insertOrUpdateUsers(users: List<UserInfo>): Boolean {
        return DBManager.instance.userDB.insertOrUpdates(users)
    }

    override fun deleteUser(user: UserInfo): Boolean {
        return DBManager.instance.userDB.deleteUser(user)
    }

    /**
     * A null result from conversationDB becomes an empty list, so callers never get null here.
     * Each entity is wrapped through the ChannelInfo constructor.
     */
    override fun getAllConversation(): List<ChannelInfo> {
        return DBManager.instance.conversationDB.getAllConversation()?.map { ChannelInfo(it) } ?: emptyList()
    }

    /**
     * The types list is forwarded unchanged, and the same null-to-empty rule as getAllConversation
     * applies.
     */
    override fun getConversationByTypes(types: List<Int>): List<ChannelInfo> {
        return DBManager.instance.conversationDB.getConversationByTypes(types)?.map { ChannelInfo(it) } ?: emptyList()
    }

    /**
     * Unlike the single-message lookups below, the entity is returned as is and is not wrapped in
     * MessageInfo.
     */
    override fun getMessageList(type: Int, id: String, maxReadMessageId: Long): MessageListEntity? {
        return DBManager.instance.conversationDB.getMessageList(type, id, maxReadMessageId)
    }

    /**
     * Both the channel and the message are mapped before the single store call, so the
     * conversation's draft, topTime, members and read marks travel with every message write.
     */
    override fun insertOrUpdateMessage(conversation: ChannelInfo, message: MessageInfo): Boolean {
        return DBManager.instance.conversationDB.insertOrUpdateMessage(toConversation(conversation), toMessage(message))
    }

    /**
     * One ConversationEntity is built and shared by all messages in the batch. An empty messages
     * list still sends the mapped conversation.
     */
    override fun insertOrUpdateMessages(conversation: ChannelInfo, messages: List<MessageInfo>): Boolean {
        return DBManager.instance.conversationDB.insertOrUpdateMessages(toConversation(conversation), messages.map { toMessage(it) })
    }

    override fun clearMessage(type: Int, id: String): Boolean {
        return DBManager.instance.conversationDB.clearMessage(type, id)
    }

    override fun setTranslate(
        type: Int,
        id: String,
        messageId: Long,
        originalLanguage: String?,
        translate: MessageTranslate?
    ): Boolean {
        return DBManager.instance.conversationDB.setTranslate(type, id, messageId, originalLanguage, translate)
    }

    /**
     * Whole messages are mapped with toMessage, so each one carries originalLanguage and a
     * MessageTranslate split from message.translate, like the separate fields of setTranslate.
     */
    override fun setTranslates(type: Int, id: String, messages: List<MessageInfo>): Boolean {
        return DBManager.instance.conversationDB.setTranslates(type, id, messages.map { toMessage(it) })
    }

    /**
     * This convenience overload takes the channel type, channel id and message id from the message
     * and serializes appExtra to JSON. It then calls the four-argument overload, so both paths
     * reach the same store call.
     */
    override fun markMessageAsRecall(message: MessageInfo): Boolean {
        return markMessageAsRecall(
            message.channelType,
            message.channelId,
            JSONHelper.toJson(message.appExtra), message.id
        )
    }

    override fun markMessageAsRecall(
        type: Int,
        id: String,
        appExtra: String,
        messageId: Long
    ): Boolean {
        return DBManager.instance.conversationDB.markMessageAsRecall(type, id, appExtra, messageId)
    }

    /**
     * The message is found by uuid and direction rather than by server message id, which matches
     * toMessage storing message.localId as localUuid. mediaLocalPatch is the new path to write.
     */
    override fun updateMediaLocalPath(
        type: Int,
        id: String,
        uuid: String,
        direction: MessageDirection,
        mediaLocalPatch: String
    ): Boolean {
        return DBManager.instance.conversationDB.updateMediaLocalPath(type, id, uuid, direction, mediaLocalPatch)
    }

    override fun getUnreadCount(type: Int, id: String): Int {
        return DBManager.instance.conversationDB.getUnreadCount(type, id)
    }

    override fun getMessageIds(type: Int, id: String): List<String>? {
        return DBManager.instance.conversationDB.getMessageIds(type, id)
    }

    override fun getMessage(type: Int, id: String, messageId: Long): MessageInfo? {
        // A found entity is wrapped in MessageInfo, and a missing one stays null. The first/last
        // unread, last and mention lookups below follow the same pattern.
        return DBManager.instance.conversationDB.getMessage(type, id, messageId)?.let { MessageInfo(it) }
    }

    /**
     * maxReadMessageId is passed straight to the store along with the channel key. The result is
     * wrapped only when a row is found.
     */
    override fun getFirstUnreadMessage(
        type: Int,
        id: String,
        maxReadMessageId: Long
    ): MessageInfo? {
        return DBManager.instance.conversationDB.getFirstUnreadMessage(type, id, maxReadMessageId)?.let { MessageInfo(it) }

    }

    override fun getLastUnreadMessage(type: Int, id: String, maxReadMessageId: Long): MessageInfo? {
        return DBManager.instance.conversationDB.getLastUnreadMessage(type, id, maxReadMessageId)?.let { MessageInfo(it) }
    }

    override fun getLastMessage(type: Int, id: String): MessageInfo? {
        return DBManager.instance.conversationDB.getLastMessage(type, id)?.let { MessageInfo(it) }
    }

    override fun getFirstMentionMessage(type: Int, id: String, maxReadMessageId: Long): MessageInfo? {
        return DBManager.instance.conversationDB.getFirstMentionMessage(type, id, maxReadMessageId)?.let { MessageInfo(it) }
    }

    override fun getLastMentionMessage(type: Int, id: String, maxReadMessageId: Long): MessageInfo? {
        return DBManager.instance.conversationDB.getLastMentionMessage(type, id, maxReadMessageId)?.let { MessageInfo(it) }
    }

    /**
     * time and limit are forwarded unchanged. A null list from the store becomes an empty list,
     * and each entity becomes a MessageInfo.
     */
    override fun getHistoryMessages(
        type: Int,
        id: String,
        time: Long,
        limit: Int
    ): List<MessageInfo> {
        return DBManager.instance.conversationDB.getHistoryMessages(type, id, time, limit)
            ?.map { MessageInfo(it) } ?: emptyList()
    }

    /**
     * The delete uses the same uuid and direction key as updateMediaLocalPath, not the server
     * message id.
     */
    override fun deleteMessage(
        type: Int,
        id: String,
        uuid: String,
        direction: MessageDirection
    ): Boolean {
        return DBManager.instance.conversationDB.deleteMessage(type, id, uuid, direction)
    }

    /**
     * The channel goes through toConversation, so the stored row takes its read mark and last time
     * from channel.message.
     */
    override fun insertOrUpdateConversation(conversation: ChannelInfo): Boolean {
        return DBManager.instance.conversationDB.insertOrUpdate(toConversation(conversation))
    }

    override fun insertOrUpdateConversations(conversations: List<ChannelInfo>): Boolean {
        return DBManager.instance.conversationDB.insertOrUpdates(conversations.map { toConversation(it) })
    }

    override fun setConversationTopTime(type: Int, id: String, topTime: Long): Boolean {
        return DBManager.instance.conversationDB.setTopTime(type, id, topTime)
    }

    override fun setConversationNotificationStatus(type: Int, id: String, status: Int): Boolean {
        return DBManager.instance.conversationDB.setNotificationStatus(type, id, status)
    }

    /**
     * The Long from the store is returned unchanged. This class does not interpret it.
     */
    override fun maskAsRead(type: Int, id: String, maxReadMessageId: Long): Long {
        return DBManager.instance.conversationDB.maskAsRead(type, id, maxReadMessageId)
    }

    override fun saveDraft(type: Int, id: String, draft: String?, time: Long): Boolean {
        return DBManager.instance.conversationDB.saveDraft(type, id, draft, time)
    }

    /**
     * The single delete returns the store's Long, while the batch delete below returns a Boolean.
     */
    override fun deleteConversation(type: Int, id: String): Long {
        return DBManager.instance.conversationDB.delete(type, id)
    }

    /**
     * All keys are built before deletes is called. If any channel has a null channelId, the !!
     * throws a NullPointerException during mapping, and no delete is sent.
     */
    override fun deleteConversations(conversations: List<ChannelBase>): Boolean {
        return DBManager.instance.conversationDB.deletes(
            conversations.map {
                // The key takes the id first and then the type, the reverse of the type, id order
                // used by the other methods.
                ConversationKeyEntity(
                    it.channelId!!,
                    it.channelType
                )
            }
        )
    }

    /**
     * The store's nullable list is returned as is. Unlike getAllConversation, this can be null.
     */
    override fun getHistoryConversations(): List<HistoryConversation>? {
        return DBManager.instance.conversationDB.getHistoryConversations()
    }

    override fun updateHistoryConversations(historyConversations: List<HistoryConversation>): Boolean {
        return DBManager.instance.conversationDB.updateHistoryConversations(historyConversations)
    }

    /**
     * The id is null so that the store assigns its own row key. showType maps to type, localId to
     * localUuid, localTime to sentTime and serverTime to receivedTime. A new MessageTranslate is
     * built on every call, even for a message that has no translated content.
     */
    private fun toMessage(message: MessageInfo): MessageEntity {
        // A null replyRootMessageId or replyMessageId is stored as -1. gameExtra, sdkExtra and
        // appExtra are stored as JSON strings. The translation is split in two:
        // translate.sourceLang goes into originalLanguage, and the translated content and target language
        // go into a new MessageTranslate.
        return MessageEntity(
            id = null,
            type = message.showType,
            senderId = message.senderId,
            serverId = message.serverId,
            conversationId = message.channelId,
            conversationType = message.channelType,
            localUuid = message.localId,
            messageId = message.id,
            content = message.content,
            sentTime = message.localTime,
            receivedTime = message.serverTime,
            mention = message.mentioned,
            themes = message.themeList,
            replayRootMessageId = message?.replyRootMessageId ?: -1L,
            replayMessageId = message?.replyMessageId ?: -1L,
            mediaLocalPath = message.localFilePath,
            sendStatus = message.status,
            direction = message.direction,
            gameType = message.gameType,
            gameExtra = JSONHelper.toJson(message.gameExtra),
            sdkExtra = JSONHelper.toJson(message.sdkExtra),
            appExtra = JSONHelper.toJson(message.appExtra),
            originalLanguage = message.translate.sourceLang,
            translate = MessageTranslate(
                message.translate.translatedContent,
                message.translate.targetLang
            ),
            errorInfo = message.error
        )
    }

    /**
     * As in toMessage, the row key _id is null. portraitUrl is always set to null.
     * maxSyncMessageId, topTime, roomOwner and notificationStatus are copied from the channel
     * unchanged.
     */
    private fun toConversation(channel: ChannelInfo): ConversationEntity {
        // lastReadMessageId and lastMessageTime come from the nested channel.message, while the
        // other fields come from the channel itself. roomName maps to title, draftText to draft,
        // and members to members.
        return ConversationEntity(
            _id = null,
            id = channel.channelId,
            type = channel.channelType,
            title = channel.roomName,
            portraitUrl = null,
            draft = channel.draftText,
            draftTime = channel.draftTime,
            topTime = channel.topTime,
            members = channel.members,
            roomOwner = channel.roomOwner,
            maxReadMessageId = channel.message.lastReadMessageId,
            maxSyncMessageId = channel.maxSyncMessageId,
            lastTime = channel.message.lastMessageTime,
            notificationStatus = channel.notificationStatus
        )
    }


}
