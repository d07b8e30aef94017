/*
 * Builds the outgoing request that pairs channel keys with message ids, plus a read-mark flag,
 * through NetMsgFactory at construction; its toString does not include the parent's description.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

internal class ChatHistoryMessageIdsPackage(
        private val channelMsgIdMap: Map<String, Long>,
        private val needReadMark: Boolean) :
        ChatSendProtoBufPackage(NetMsgFactory.createHistoryMessageIds(channelMsgIdMap, needReadMark)) {

    override fun toString(): String {
        val builder = StringBuffer("ChatHistoryMessageIdsPackage{")
        builder.append("channelMsgIdMap=").append(channelMsgIdMap)
        builder.append("needReadMark=").append(needReadMark)
        builder.append('}')
        return builder.toString()
    }
}
