/*
 * Builds the outgoing channel-clear message from a channel and the highest message id to clear;
 * NetMsgFactory creates the payload once at construction, and both inputs are kept for the debug
 * text.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import com.raldarel.kchat.core.model.ChannelBase

internal class ChatChannelClearPackage(private val channel: ChannelBase, private val maxClearMessageId: Long) :
    ChatSendProtoBufPackage(
            NetMsgFactory.createChannelClear(channel, maxClearMessageId)) {

    override fun toString(): String {
        val builder = StringBuffer("ChatChannelClearPackage{\n")
        builder.append("super=").append(super.toString())
        builder.append("\nchannel=").append(channel)
        builder.append("\nmaxClearMessageId=").append(maxClearMessageId)
        builder.append("\n}")
        return builder.toString()
    }
}
