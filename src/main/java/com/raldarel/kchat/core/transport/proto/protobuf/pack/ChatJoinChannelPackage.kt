/*
 * Builds the outgoing join message for a list of channels through NetMsgFactory at construction;
 * its debug text combines the parent's description with the channels listed one by one.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import com.raldarel.kchat.core.model.ChannelBase
import java.util.Arrays

internal class ChatJoinChannelPackage(val channels: List<ChannelBase>) :
    ChatSendProtoBufPackage(NetMsgFactory.createJoinChannel(channels)) {

    override fun toString(): String {
        val builder = StringBuffer("ChatJoinChannelPackage{\n")
        builder.append("super=").append(super.toString())
        builder.append("\nchannels=").append(Arrays.toString(channels.toTypedArray()))
        builder.append("\n}")
        return builder.toString()
    }
}
