/*
 * Builds the outgoing history-message request for a list of message ids via NetMsgFactory at
 * construction, and prints only those ids, not the parent's description.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import java.util.Arrays

internal class ChatHistoryMessagePackage(val messageIds: List<Long>) :
    ChatSendProtoBufPackage(NetMsgFactory.createHistoryMessage(messageIds)) {

    override fun toString(): String {
        val builder = StringBuffer("ChatHistoryMessagePackage{")
        builder.append("messageIds=").append(Arrays.toString(messageIds.toTypedArray()))
        builder.append('}')
        return builder.toString()
    }
}
