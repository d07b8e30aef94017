/*
 * Converts protobuf chat messages, from live pushes or history replies, into the app's MessageInfo
 * model, and turns delete-history pushes into a DeleteHistory. The private createMessage does all
 * field mapping. It decodes the optional extra bytes into a MessageInfoExtra, derives the mention
 * flag and reply ids, and sets direction and state by comparing the sender with the current user.
 * The public overloads call it first, then attach sender details through UserFactory and, when a
 * reply id is set, look the replied-to message up in ChatManager's store. Each call assigns a
 * freshly generated random UUID string to the message.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.internal

import androidx.collection.LongSparseArray

import com.raldarel.kchat.core.manager.ChatManager
import com.raldarel.kchat.core.manager.UserManager
import com.raldarel.kchat.core.model.DeleteHistory
import com.raldarel.kchat.core.model.MessageDirection
import com.raldarel.kchat.core.model.MessageInfo
import com.raldarel.kchat.core.model.message.extra.ContentInfo
import com.raldarel.kchat.core.model.message.extra.EndTimeInfo
import com.raldarel.kchat.core.model.message.extra.GameInvite
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra
import com.raldarel.kchat.core.model.message.extra.PhotoInfo
import com.raldarel.kchat.core.model.message.extra.TextWord
import com.raldarel.kchat.core.model.message.extra.TitleInfo
import com.alritra.chat.protobuf.extra.DeleteHistoryPush
import com.alritra.chat.protobuf.extra.MessageExtraInfo
import com.alritra.chat.protobuf.message.HistoryMsgRet
import com.alritra.chat.protobuf.message.NewMessagePush
import com.alritra.chat.protobuf.message.MessageInfo as ProtoMessageInfo

import java.util.UUID

/**
 * Keeps no state of its own; the current user id and the message store are read from the manager
 * singletons on every call.
 */
object MessageFactory {

    const val TAG = "MessageFactory"
    /**
     * Needs UserManager to already hold the current user id, since both the mention flag and the
     * message direction depend on it.
     */
    private fun createMessage(messageInfo: ProtoMessageInfo): MessageInfo {
        val commonPart = messageInfo.commonPart
        val serverPart = messageInfo.serverPart

        val currentUserId = UserManager.getInstance().currentUserId

        // Both reply ids start at -1 and stay there when no extra bytes arrive, which makes the
        // public overloads skip the reply lookup.
        val extra: MessageInfoExtra?
        var replyMessageId: Long = -1
        var replyRootMessageId: Long = -1
        // 0 = no mention, 1 = @all, 2 = current user mentioned
        var hasMentionsAll = 0
        if (commonPart.extra != null) {
            val builder = MessageExtraInfo.newBuilder()
            // A parse error is swallowed and the message is built from whatever the builder then
            // holds, so a malformed extra payload yields default or partly filled fields instead
            // of an exception.
            try {
                builder.mergeFrom(commonPart.extra)
            } catch (e: Exception) {
            }
            val extraInfo = builder.build()

            extra = MessageInfoExtra()
            val titleInfo = extraInfo.titleInfo
            if (titleInfo != null) {
                extra.titleInfo = TitleInfo(
                    text = titleInfo.text,
                    textType = titleInfo.textType,
                    textColor = titleInfo.textColor
                )
            }
            val contentInfo = extraInfo.contentInfo
            if (contentInfo != null) {
                // specialWords is always left null here; only the replace-word list is converted,
                // one TextWord per entry in the same order.
                extra.contentInfo = ContentInfo(
                    textType = contentInfo.textType,
                    textColor = contentInfo.textColor,
                    canClick = contentInfo.canClick,
                    clickParam = contentInfo.clickParam,
                    specialWords = null,
                    replaceWords = contentInfo.replaceWordsList?.map {
                        TextWord(
                            text = it.text,
                            textType = it.textType,
                            textColor = it.textColor,
                            canClick = it.canClick,
                            clickParam = it.clickParam
                        )
                    }
                )
            }
            val endTimeInfo = extraInfo.endTimeInfo
            if (endTimeInfo != null) {
                extra.endTimeInfo =
                    EndTimeInfo(
                        endTime = endTimeInfo.endTime,
                        text = endTimeInfo.text,
                        textType = endTimeInfo.textType,
                        textColor = ""
                    )
            }
            val voiceExtraInfo = extraInfo.voiceExtraInfo
            // Unlike the other sections, the voice fields are copied only when the sub-message was
            // actually set, as reported by hasVoiceExtraInfo; otherwise mediaUrl and duration keep
            // their MessageInfoExtra defaults.
            if (extraInfo.hasVoiceExtraInfo()) {
                extra.mediaUrl = voiceExtraInfo.voiceUrl
                extra.duration = voiceExtraInfo.voiceDuration
            }
            val photoExtraInfo = extraInfo.photoExtraInfo
            if (photoExtraInfo != null) {
                extra.photoInfo = PhotoInfo(
                    photoUrl = photoExtraInfo.photoUrl, photoWidth = photoExtraInfo.photoWidth,
                    photoHeight = photoExtraInfo.photoHeight, photoThumbUrl = photoExtraInfo.photoThumbUrl
                )
            }
            val atUsersList = extraInfo.atUsersList
            if (atUsersList != null) {
                // The mapped list is stored on extra as is, so the mention data keeps the sender's
                // order.
                val users = atUsersList.map {
                    MentionUserInfo(userId = it.userId, userName = it.userName)
                }
                extra.atUsers = users
                // The first user in list order that matches decides the flag. For example,
                // [current user, @all] gives 2 and [@all, current user] gives 1, because the loop
                // breaks on the first hit.
                hasMentionsAll = 0
                for (user in users) {
                    if (user.isAtAll()) {
                        hasMentionsAll = 1
                        break
                    } else if (currentUserId == user.userId) {
                        hasMentionsAll = 2
                        break
                    }
                }
            }
            val inviteMessage = extraInfo.inviteMessage
            if (inviteMessage != null) {
                // Each invite part is converted only when its getter returns non-null; the content
                // part reuses the same ContentInfo mapping as above, with specialWords again null.
                extra.gameInvite = GameInvite(
                    backgroundImage = inviteMessage.backgroundImage?.let {
                        TextWord(
                            text = it.text,
                            textType = it.textType,
                            textColor = it.textColor,
                            canClick = it.canClick,
                            clickParam = it.clickParam
                        )
                    },
                    title = inviteMessage.title?.let {
                        TextWord(
                            text = it.text,
                            textType = it.textType,
                            textColor = it.textColor,
                            canClick = it.canClick,
                            clickParam = it.clickParam
                        )
                    },
                    content = inviteMessage.content?.let {
                        ContentInfo(
                            textType = it.textType,
                            textColor = it.textColor,
                            canClick = it.canClick,
                            clickParam = it.clickParam,
                            specialWords = null,
                            replaceWords = it.replaceWordsList?.map {
                                TextWord(
                                    text = it.text,
                                    textType = it.textType,
                                    textColor = it.textColor,
                                    canClick = it.canClick,
                                    clickParam = it.clickParam
                                )
                            }
                        )
                    },
                    clickTip = inviteMessage.clickTip?.let {
                        TextWord(
                            text = it.text,
                            textType = it.textType,
                            textColor = it.textColor,
                            canClick = it.canClick,
                            clickParam = it.clickParam
                        )
                    }
                )
            }
            // With extra bytes present the root id is taken as sent; an unset reply id (0) maps to
            // -1, so the ">= 0" check in the public overloads skips it.
            replyMessageId =
                extraInfo.replyMessagId.takeIf { it > 0 } ?: -1
            replyRootMessageId =
                extraInfo.replyRootMessageId
        } else {
            extra = null
        }

        val userId = currentUserId
        val direction: MessageDirection
        val state: Int
        // Direction depends only on whether the sender id equals the current user id. A message
        // the same user sent from another device therefore also comes out as SEND with state 3.
        if (userId != commonPart.senderUserId) {
            direction = MessageDirection.RECEIVE
            state = 4
        } else {
            direction = MessageDirection.SEND
            state = 3
        }

        // The arguments are positional, so their order must match MessageInfo's constructor
        // exactly. Converting the same server message twice gives two different UUIDs.
        return MessageInfo(
            commonPart.channelId,
            commonPart.channelType,
            commonPart.content,
            commonPart.typeValue,
            commonPart.sendLocalTime,
            commonPart.senderUserId,
            commonPart.serverId,
            commonPart.receiverId,
            commonPart.gameType,
            serverPart.messageId,
            serverPart.serverTime,
            extra,
            state,
            direction,
            UUID.randomUUID().toString(),
            hasMentionsAll,
            replyMessageId,
            replyRootMessageId
        )
    }

    /**
     * Used for a single pushed message. The sender comes from the push's own senderInfo, and the
     * reply lookup runs only after the base fields are set, because it needs the derived
     * replyMessageId and the channel ids.
     */
    fun createMessage(newMessage: NewMessagePush): MessageInfo {
        val messageInfo: ProtoMessageInfo = newMessage.messageInfo
        val msg = createMessage(messageInfo)
        msg.sender = UserFactory.createUserExtra(newMessage.senderInfo)
        // Reply ids of 0 or below were already mapped to -1 in the private method, so only
        // positive ids reach the store.
        if (msg.replyMessageId >= 0) {
            msg.replyMessage = ChatManager.getInstance().store.getMessage(
                msg.channelType, msg.channelId, msg.replyMessageId)
        }
        return msg
    }

    /**
     * Used for a page of history. The result is null only when msgListList itself is null; an
     * empty list maps to an empty list, and message order is kept.
     */
    fun createMessage(historyMsgRet: HistoryMsgRet): List<MessageInfo>? {
        return historyMsgRet.msgListList?.map { msgInfo ->
            val msg = createMessage(msgInfo)
            // Senders are shared across the page in a map keyed by user id. A message whose sender
            // is missing from the map passes null to UserFactory.
            val senderInfo =
                historyMsgRet.sendUserMapMap.let { sendUserMap ->
                    sendUserMap?.get(msg.senderId)
                }
            msg.sender = UserFactory.createUserExtra(senderInfo)
            if (msg.replyMessageId >= 0) {
                msg.replyMessage = ChatManager.getInstance().store.getMessage(
                    msg.channelType, msg.channelId, msg.replyMessageId)
            }
            msg
        }
    }


    /**
     * Copies the push's user map into a LongSparseArray, skipping any entry whose key or value is
     * null. Keys are unique because they come from a map.
     */
    internal fun createDeleteHistory(deleteHistoryPush: DeleteHistoryPush): DeleteHistory {
        val map = LongSparseArray<Long>()
        for ((key, value) in deleteHistoryPush.userMapMap) {
            if (key != null && value != null) {
                map.put(key, value)
            }
        }

        return DeleteHistory(deleteHistoryPush.appId, map)
    }
}
