package com.raldarel.kchat.core.event

import com.raldarel.kchat.core.model.ChannelInfo
import com.raldarel.kchat.core.model.MessageInfo

/**
 * Base of the events posted on ConversationManager.getChatSubject(). The channel may be null when
 * the sender of the event only knows the message.
 */
open class MessageEvent @JvmOverloads constructor(
    val message: MessageInfo?,
    val channel: ChannelInfo? = null
) {

    override fun toString(): String {
        return javaClass.simpleName + "{channelId=" + message?.channelId +
                ", channelType=" + message?.channelType +
                ", messageId=" + message?.id +
                ", localId=" + message?.localId + "}"
    }
}
