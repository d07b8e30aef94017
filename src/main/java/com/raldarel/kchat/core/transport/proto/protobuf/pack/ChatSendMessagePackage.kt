/*
 * Builds an outgoing package for one MessageInfo: NetMsgFactory turns the message into a NetMsg,
 * and the base send package serializes it.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import com.raldarel.kchat.core.model.MessageInfo

class ChatSendMessagePackage(val message: MessageInfo) :
    ChatSendProtoBufPackage(NetMsgFactory.createSendMessage(message)) {

    override fun toString(): String {
        return StringBuffer("ChatSendMessagePackage{").run {
            append("message=").append(message)
            append('}')
        }.toString()
    }
}
