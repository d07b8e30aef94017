/*
 * Declares the local storage contract for conversations, messages, users, drafts, history
 * conversations and translations. Most methods address a conversation by a type and id pair. init
 * binds the store to an account and server, destroy takes the account, and setDBFilter hands over
 * a filter or null. Most writes report their outcome as a Boolean, and reads return nullable
 * results.
 */
package com.raldarel.kchat.core

import android.content.Context
import com.raldarel.chat.common.model.UserInfo
import com.raldarel.kchat.core.db.DBFilter
import com.raldarel.kchat.core.db.HistoryConversation
import com.raldarel.kchat.core.db.MessageListEntity
import com.raldarel.kchat.core.model.ChannelBase
import com.raldarel.kchat.core.model.ChannelInfo
import com.raldarel.kchat.core.model.MessageDirection
import com.raldarel.kchat.core.model.MessageInfo
import com.raldarel.kchat.core.model.MessageTranslate

interface IStoreService {
  fun init(context: Context, account: Long, serverId: Long)

  fun destroy(account: Long)

  fun setDBFilter(filter: DBFilter?)

  fun insertOrUpdateConversations(conversations: List<ChannelInfo>): Boolean

  fun insertOrUpdateConversation(conversation: ChannelInfo): Boolean

  fun insertOrUpdateMessages(
    channel: ChannelInfo,
    messages: List<MessageInfo>
  ): Boolean

  /**
   * A single message is identified here by its uuid together with its direction, not by a numeric
   * message id.
   */
  fun deleteMessage(
    type: Int,
    id: String,
    uuid: String,
    direction: MessageDirection
  ): Boolean

  /**
   * Takes only the conversation type and id, so it covers that conversation's messages as a whole
   * rather than one message.
   */
  fun clearMessage(type: Int, id: String): Boolean

  fun markMessageAsRecall(message: MessageInfo): Boolean

  /**
   * This overload identifies the recalled message by conversation type, id and numeric messageId,
   * and it also carries an appExtra string.
   */
  fun markMessageAsRecall(type: Int, id: String, appExtra: String, messageId: Long): Boolean

  fun insertOrUpdateMessage(
    channel: ChannelInfo,
    message: MessageInfo
  ): Boolean

  fun deleteConversations(conversations: List<ChannelBase>): Boolean

  /**
   * Unlike the Boolean batch deleteConversations, this single delete returns a Long.
   */
  fun deleteConversation(type: Int, id: String): Long

  fun getAllConversation(): List<ChannelInfo>?

  fun getConversationByTypes(types: List<Int>): List<ChannelInfo>?

  fun setConversationNotificationStatus(
    type: Int,
    id: String,
    status: Int
  ): Boolean

  fun setConversationTopTime(
    type: Int,
    id: String,
    topTime: Long
  ): Boolean

  fun getLastMessage(type: Int, id: String): MessageInfo?

  fun maskAsRead(type: Int, id: String, maxReadMessageId: Long): Long

  /**
   * Like deleteMessage, this locates the message by uuid and direction rather than by messageId.
   */
  fun updateMediaLocalPath(
    type: Int,
    id: String,
    uuid: String,
    direction: MessageDirection,
    localPatch: String,
  ): Boolean

  /**
   * The time and limit arguments bound how many history messages one call returns for the
   * conversation.
   */
  fun getHistoryMessages(type: Int, id: String, time: Long, limit: Int): List<MessageInfo>?

  fun getMessage(type: Int, id: String, messageId: Long): MessageInfo?

  fun getMessageIds(type: Int, id: String): List<String>?

  fun getMessageList(type: Int, id: String, maxReadMessageId: Long): MessageListEntity?

  fun getUnreadCount(type: Int, id: String): Int

  /**
   * The list form takes user ids, and getUser below takes a single id. Both can return null.
   */
  fun getUsers(userIds: List<Long>): List<UserInfo>?

  fun insertUsers(users: List<UserInfo>): Boolean

  /**
   * Separate insert-only and insert-or-update forms exist for single users and for lists.
   */
  fun insertUser(user: UserInfo): Boolean

  fun insertOrUpdateUsers(user: List<UserInfo>): Boolean

  fun insertOrUpdateUser(user: UserInfo): Boolean

  fun updateUser(user: UserInfo): Boolean

  fun deleteUser(user: UserInfo): Boolean

  /**
   * The draft is nullable, and a time is stored with it.
   */
  fun saveDraft(type: Int, id: String, draft: String?, time: Long): Boolean

  fun getUser(userId: Long): UserInfo?

  fun getHistoryConversations(): List<HistoryConversation>?

  fun updateHistoryConversations(historyConversations: List<HistoryConversation>): Boolean

  /**
   * These four lookups take the same maxReadMessageId boundary that maskAsRead and getMessageList
   * use. Each picks the first or last unread or mention message relative to it.
   */
  fun getFirstUnreadMessage(type: Int, id: String, maxReadMessageId: Long): MessageInfo?

  fun getLastUnreadMessage(type: Int, id: String, maxReadMessageId: Long): MessageInfo?

  fun getFirstMentionMessage(type: Int, id: String, maxReadMessageId: Long): MessageInfo?

  fun getLastMentionMessage(type: Int, id: String, maxReadMessageId: Long): MessageInfo?

  fun setTranslate(type: Int, id: String, messageId: Long, originalLanguage: String?, translate: MessageTranslate?): Boolean

  /**
   * This batch counterpart of setTranslate takes whole MessageInfo objects instead of a messageId,
   * language and translation.
   */
  fun setTranslates(type: Int, id: String, messages: List<MessageInfo>): Boolean
}
