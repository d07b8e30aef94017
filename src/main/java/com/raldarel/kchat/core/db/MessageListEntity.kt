/*
 * In-memory result holder, not a Room table, that pairs a message list with unread, mention and
 * latest-message summary fields.
 */
package com.raldarel.kchat.core.db

class MessageListEntity {

    var unreadCount = 0
    var mentionCount = 0
    var maxMessageId:Long = 0
    var lastMessage: MessageEntity? = null
    var firstMentionMessage: MessageEntity? = null
    var messages: List<MessageEntity>? = null

}
