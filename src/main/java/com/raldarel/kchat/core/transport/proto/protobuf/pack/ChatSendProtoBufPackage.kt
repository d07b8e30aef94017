/*
 * Adapts a protobuf NetMsg to ChatPackage for sending; the id and command come from its request id
 * and message id.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import com.raldarel.chat.common.core.transport.proto.ChatPackage
import com.alritra.chat.protobuf.NetMsg

open class ChatSendProtoBufPackage(private val netMsg: NetMsg) : ChatPackage<ByteArray> {

    override val id: String
        get() = "${netMsg.reqId}"

    override val cmd: String
        get() = netMsg.msgId

    /**
     * The message is serialized again on every read, so each access returns a new byte array.
     */
    override val payload: ByteArray
        get() = netMsg.toByteArray()

    override fun toString(): String {
        return "ChatSendProtoBufPackage{netMsg=$netMsg}"
    }
}
