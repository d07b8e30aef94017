package com.raldarel.kchat.core.transport.proto.protobuf

import com.raldarel.chat.common.core.transport.TransportListener
import com.raldarel.chat.common.core.transport.WebSocketMessageHandler
import com.raldarel.chat.common.core.transport.proto.ChatPackage
import com.raldarel.chat.log.SDKLog
import com.raldarel.kchat.core.transport.ChatTransportListener
import com.raldarel.kchat.core.transport.ChatTransportManager
import com.raldarel.kchat.core.transport.proto.json.pack.ChatReceiveJsonPackage

/**
 * The transport's callback for one sent package. A reply whose id matches the request goes to the
 * send task instead of the registered handlers, so it is handed on here to its protocol's handler
 * (protobuf: config, join, exit, history and user results; JSON: the group commands) and then to
 * the caller's listener with its decoded payload.
 */
class ChatProtoBufTransportListener<R>(
    private val manager: ChatTransportManager,
    private val handler: WebSocketMessageHandler,
    private val chatPackage: ChatPackage<*>,
    private val listener: ChatTransportListener<R>?
) : TransportListener {

    override fun onSuccess(reply: ChatPackage<*>?) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onSuccess chatPackage: $chatPackage, reply: $reply")
        }
        manager.removeSendingPackage(chatPackage)
        if (reply == null) {
            listener?.onError(TransportListener.CODE_ERROR_UNKNOWN, "reply is null")
            return
        }
        // A refused JSON command comes back with its code and no data.
        if (reply is ChatReceiveJsonPackage && reply.code != 1) {
            listener?.onError(reply.code, "${reply.cmd} failed")
            return
        }
        handler.handlerMessage(reply)
        @Suppress("UNCHECKED_CAST")
        listener?.onSuccess(reply.cmd, reply.payload as R)
    }

    override fun onError(code: Int, error: String?) {
        SDKLog.e(TAG, "onError chatPackage: $chatPackage, code: $code, error: $error")
        manager.removeSendingPackage(chatPackage)
        listener?.onError(code, error)
    }

    companion object {
        private const val TAG = "ChatProtoBufTransportListener"
    }
}
