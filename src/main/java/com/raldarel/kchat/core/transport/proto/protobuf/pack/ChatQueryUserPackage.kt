/*
 * Builds the outgoing user query for a list of user ids through NetMsgFactory at construction, and
 * prints the ids as a long array without the parent's description.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import java.util.Arrays

internal class ChatQueryUserPackage(private val userIds: List<Long>) :
    ChatSendProtoBufPackage(NetMsgFactory.createQueryUser(userIds)) {

    override fun toString(): String {
        val builder = StringBuffer("ChatQueryUserPackage{")
        builder.append("userIds=").append(Arrays.toString(userIds.toLongArray()))
        builder.append('}')
        return builder.toString()
    }
}
