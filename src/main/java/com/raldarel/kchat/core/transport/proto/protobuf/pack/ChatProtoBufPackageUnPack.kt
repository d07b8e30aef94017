/*
 * Decodes one received ByteBuffer in two steps: first into the NetMsg envelope, then its msgData
 * into the concrete protobuf type chosen by the envelope's msgId. A successful decode is wrapped
 * in a ChatReceiveProtoBufPackage carrying the envelope's reqId and msgId together with the
 * decoded message. Every failure path returns null, logging when a parse throws, so callers must
 * treat null as an undecodable or unsupported frame. The class holds no state beyond its log tag,
 * and each call uses fresh builders.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import com.google.protobuf.GeneratedMessageV3
import com.raldarel.chat.common.core.transport.proto.ChatPackage
import com.raldarel.chat.common.core.transport.proto.ChatPackageUnPack
import com.raldarel.chat.log.SDKLog
import com.alritra.chat.protobuf.AnotherLoginPush
import com.alritra.chat.protobuf.LoginResultPush
import com.alritra.chat.protobuf.NetMsg
import com.alritra.chat.protobuf.channel.ExitChannelRet
import com.alritra.chat.protobuf.channel.InitPush
import com.alritra.chat.protobuf.channel.JoinChannelRet
import com.alritra.chat.protobuf.config.ConfigRet
import com.alritra.chat.protobuf.config.UserInfoChangePush
import com.alritra.chat.protobuf.config.UserInfoRet
import com.alritra.chat.protobuf.extra.DeleteHistoryPush
import com.alritra.chat.protobuf.extra.MutedPush
import com.alritra.chat.protobuf.message.HistoryMsgIdRet
import com.alritra.chat.protobuf.message.HistoryMsgRet
import com.alritra.chat.protobuf.message.NewMessagePush
import com.alritra.chat.protobuf.message.SendMessageRet
import com.alritra.chat.protobuf.message.SetChannelReadMarkRet
import com.alritra.chat.protobuf.message.SetChannelReadableStartRet
import java.nio.ByteBuffer

internal class ChatProtoBufPackageUnPack : ChatPackageUnPack<ByteBuffer> {

    companion object {
        /**
         * Log tag shared by both parse-failure messages.
         */
        private const val TAG = "ChatProtoBufPackageUnPack"
    }

    override fun unpack(buffer: ByteBuffer): ChatPackage<*>? {
        // Stays null unless the inner parse below succeeds.
        var chatPackage: ChatPackage<*>? = null
        val messageBuilder = NetMsg.newBuilder()
        try {
            // This parses the entire backing array, ignoring position and limit. A buffer without
            // an accessible array, or a parse failure, is logged, and null is returned.
            messageBuilder.mergeFrom(buffer.array())
        } catch (e: Exception) {
            SDKLog.e(TAG, "NetMsg mergeFrom err:", e)
            return null
        }
        // Built only after a successful parse. If its msgId matches none of the types below, null
        // is returned.
        val message = messageBuilder.build()
        // Remains null when msgId matches no known type, which skips the inner parse.
        var realBuilder: GeneratedMessageV3.Builder<*>? = null
        val msgId = message.msgId
        // msgId is compared with the descriptor's short name, not the full name. Only these
        // sixteen types decode, and any other id yields null.
        if (msgId == InitPush.getDescriptor().getName()) {
            realBuilder = InitPush.newBuilder()
        } else if (msgId == JoinChannelRet.getDescriptor().getName()) {
            realBuilder = JoinChannelRet.newBuilder()
        } else if (msgId == ConfigRet.getDescriptor().getName()) {
            realBuilder = ConfigRet.newBuilder()
        } else if (msgId == SendMessageRet.getDescriptor().getName()) {
            realBuilder = SendMessageRet.newBuilder()
        } else if (msgId == NewMessagePush.getDescriptor().getName()) {
            realBuilder = NewMessagePush.newBuilder()
        } else if (msgId == HistoryMsgIdRet.getDescriptor().getName()) {
            realBuilder = HistoryMsgIdRet.newBuilder()
        } else if (msgId == HistoryMsgRet.getDescriptor().getName()) {
            realBuilder = HistoryMsgRet.newBuilder()
        } else if (msgId == ExitChannelRet.getDescriptor().getName()) {
            realBuilder = ExitChannelRet.newBuilder()
        } else if (msgId == UserInfoRet.getDescriptor().getName()) {
            realBuilder = UserInfoRet.newBuilder()
        } else if (msgId == LoginResultPush.getDescriptor().getName()) {
            realBuilder = LoginResultPush.newBuilder()
        } else if (msgId == SetChannelReadMarkRet.getDescriptor().getName()) {
            realBuilder = SetChannelReadMarkRet.newBuilder()
        } else if (msgId == SetChannelReadableStartRet.getDescriptor().getName()) {
            realBuilder = SetChannelReadableStartRet.newBuilder()
        } else if (msgId == UserInfoChangePush.getDescriptor().getName()) {
            realBuilder = UserInfoChangePush.newBuilder()
        } else if (msgId == MutedPush.getDescriptor().getName()) {
            realBuilder = MutedPush.newBuilder()
        } else if (msgId == DeleteHistoryPush.getDescriptor().getName()) {
            realBuilder = DeleteHistoryPush.newBuilder()
        } else if (msgId == AnotherLoginPush.getDescriptor().getName()) {
            realBuilder = AnotherLoginPush.newBuilder()
        }
        if (realBuilder != null) {
            // A payload that fails to parse as the selected type is logged and leaves chatPackage
            // null, so the frame is dropped the same way as an unknown id.
            try {
                realBuilder.mergeFrom(message.msgData)
                // msgId is passed through unchanged, so receivers can switch on the same short
                // name that was used for selection here.
                chatPackage =
                    ChatReceiveProtoBufPackage(message.reqId, message.msgId, realBuilder.build())
            } catch (e: Exception) {
                SDKLog.e(TAG, "unpack mergeFrom err:", e)
            }
        }
        // Null here covers both unknown ids and inner parse failures; envelope failures have
        // already returned earlier.
        return chatPackage
    }
}
