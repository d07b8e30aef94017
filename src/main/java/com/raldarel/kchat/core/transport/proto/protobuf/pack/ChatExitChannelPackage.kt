/*
 * Builds the outgoing exit message for a list of channels, with NetMsgFactory creating the payload
 * at construction; the list stays public and is printed element by element for logging.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import com.raldarel.kchat.core.model.ChannelBase
import java.util.Arrays

internal class ChatExitChannelPackage(val channels: List<ChannelBase>) :
    ChatSendProtoBufPackage(NetMsgFactory.createExitChannel(channels)) {

    override fun toString(): String {
        val builder = StringBuffer("ChatExitChannelPackage{\n")
        builder.append("super=").append(super.toString())
        builder.append("\nchannels=").append(Arrays.toString(channels.toTypedArray()))
        builder.append("\n}")
        return builder.toString()
    }
}
