/*
 * Wraps an already decoded incoming payload with its request number and message id, so it can be
 * handled as a ChatPackage.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import com.raldarel.chat.common.core.transport.proto.ChatPackage

class ChatReceiveProtoBufPackage<T>(
    private val reqId: Int,
    private val messageId: String,
    override val payload: T
) : ChatPackage<Any?> {

    /**
     * The numeric request id is exposed as its decimal text, so a reqId of 7 gives "7".
     */
    override val id: String
        get() = "$reqId"

    override val cmd: String
        get() = messageId

    override fun toString(): String {
        return "ChatReceiveProtoBufPackage{" +
                "reqId=" + reqId +
                ", messageId='" + messageId + '\''.toString() +
                ", payload=" + payload +
                '}'.toString()
    }
}
