/*
 * Sends a message through the chat transport as a ChatSendMessagePackage and reports the outcome
 * back to a BaseSender. The transport's SendMessageRet reply is reduced to a new MessageInfo that
 * carries only the server message id and server time, and MessageSendListener passes it on to
 * onMessageSendSuccess; a transport error leads to onMessageSendFailed. Both results are handled
 * on the BaseSender's executor. The send dot is recorded as soon as sendChatMessage returns,
 * without waiting for the reply.
 */
package com.raldarel.kchat.core.sender;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.TimeManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.transport.ChatTransportListener;
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatSendMessagePackage;
import com.alritra.chat.protobuf.message.SendMessageRet;

public class MessageJsonSender implements ISender {
    private static final String TAG = "MessageJsonSender";

    @Override
    public void sendMessage(final BaseSender sender, final ChannelInfo channelInfo, final MessageInfo message) {
        final long startTime = TimeManager.Companion.getInstance().getCurrentTimeMS();
        // The message, now carrying its uploaded URLs, goes out as any message does; the server's
        // reply gives the id and time of the remote copy that MessageSendListener hands back.
        final MessageSendListener listener = new MessageSendListener(sender, channelInfo, message);
        ChatManager.getInstance().getTransport().sendChatMessage(new ChatSendMessagePackage(message),
                new ChatTransportListener<SendMessageRet>() {
                    @Override
                    public void onSuccess(String cmd, SendMessageRet data) {
                        // A fresh object holds the server-assigned fields, so the local message
                        // itself is not changed here; the listener hands both the local message
                        // and this copy to the sender.
                        MessageInfo remote = new MessageInfo();
                        remote.setMessageId(data.getServerPart().getMessageId());
                        remote.setServerTime(data.getServerPart().getServerTime());
                        listener.onSuccess(cmd, remote);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        listener.onError(errorCode, errorMessage);
                    }
                });
        // This dot is recorded when the message is sent, whatever the outcome; no result dot is
        // recorded on this path.
        ChatManager.getInstance().getDot().dotSendMessage(channelInfo, message);
    }

    /**
     *   消息发送结果回调
     */
    static class MessageSendListener implements ChatTransportListener<MessageInfo> {

        /**
         * These fields capture what the sender needs to match the result to the local message;
         * they are set once in the constructor.
         */
        final BaseSender sender;
        final ChannelInfo channelInfo;
        final MessageInfo message;

        MessageSendListener(BaseSender sender, ChannelInfo channelInfo, MessageInfo message) {
            this.sender = sender;
            this.channelInfo = channelInfo;
            this.message = message;
        }

        @Override
        public void onSuccess(String cmd, final MessageInfo data) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "sendText onSuccess data:" + data);
            }

            // The sender's callback runs as a task on the BaseSender's executor, not on the thread
            // that the transport calls back on.
            sender.executor.execute(new Runnable() {
                @Override
                public void run() {
                    sender.onMessageSendSuccess(channelInfo, message, data);
                }
            });
        }

        @Override
        public void onError(int errCode, String errMessage) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "sendText onError errCode:" + errCode + ", errMessage: " + errMessage);
            }

            // A failure passes only the channel and the local message; the error code and text
            // reach nothing but the debug log.
            sender.executor.execute(new Runnable() {
                @Override
                public void run() {
                    sender.onMessageSendFailed(channelInfo, message);
                }
            });
        }
    }
}
