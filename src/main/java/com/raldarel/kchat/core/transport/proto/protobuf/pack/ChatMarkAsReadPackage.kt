/*
 * Builds the outgoing mark-as-read message for one channel and the id of the last message read;
 * NetMsgFactory creates the payload once at construction, and both inputs are kept only for the
 * debug text.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import com.raldarel.kchat.core.model.ChannelBase

internal class ChatMarkAsReadPackage(private val channel: ChannelBase, private val lastReadMessageId: Long) :
    ChatSendProtoBufPackage(
            NetMsgFactory.createMarkAsRead(channel, lastReadMessageId)) {

    override fun toString(): String {
        val builder = StringBuffer("ChatMarkAsReadPackage{\n")
        builder.append("super=").append(super.toString())
        builder.append("\nchannel=").append(channel)
        builder.append("\nlastReadMessageId=").append(lastReadMessageId)
        builder.append("\n}")
        return builder.toString()
    }
}
