/*
 * Sends a message through the chat transport as a ChatSendMessagePackage and handles the
 * SendMessageRet reply directly. On success it builds a MessageServer from the reply's server part
 * (message id, server time and message index) and the result op code. It reports that to the
 * BaseSender and then records a send-result dot. On error it reports the failure and records an
 * error dot with the code and text. Both outcomes run on the BaseSender's executor, and a plain
 * send dot is recorded as soon as the send is queued.
 */
package com.raldarel.kchat.core.sender;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.MessageServer;
import com.raldarel.kchat.core.transport.ChatTransportListener;
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatSendMessagePackage;
import com.alritra.chat.protobuf.message.SendMessageRet;

public class MessageProtoBufSender implements ISender {
    private static final String TAG = "MessageProtoBufSender";

    @Override
    public void sendMessage(final BaseSender sender, final ChannelInfo channelInfo, final MessageInfo message) {
        ChatSendMessagePackage sendMessagePackage = new ChatSendMessagePackage(message);
        ChatManager.getInstance().getTransport()
                .sendChatMessage(sendMessagePackage, new MessageSendListener(sender, channelInfo, message));
        // The send dot is recorded right away, so each message gets this dot plus one later result
        // or error dot from the listener.
        ChatManager.getInstance().getDot().dotSendMessage(channelInfo, message);
    }

    /**
     * 消息发送结果回调
     */
    static class MessageSendListener implements ChatTransportListener<SendMessageRet> {

        final BaseSender sender;
        final ChannelInfo channelInfo;
        final MessageInfo message;

        MessageSendListener(BaseSender sender, ChannelInfo channelInfo, MessageInfo message) {
            this.sender = sender;
            this.channelInfo = channelInfo;
            this.message = message;
        }

        @Override
        public void onSuccess(String cmd, final SendMessageRet data) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "sendText onSuccess data:" + data);
            }

            sender.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The op code is stored as its enum number, so MessageServer carries a plain
                    // int alongside the id, time and index.
                    MessageServer messageServer = new MessageServer(data.getServerPart().getMessageId(),
                            data.getServerPart().getServerTime(), data.getServerPart().getMessageIndex(),
                            data.getResult().getOpCode().getNumber());

                    sender.onMessageSendSuccess(channelInfo, message, messageServer);
                    // The result dot follows the sender update, so the dot is recorded after the
                    // sender has applied the server data.
                    ChatManager.getInstance().getDot().dotSendMessageResult(channelInfo, message, data);
                }
            });
        }

        @Override
        public void onError(int errCode, String errMessage) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "sendText onError errCode:" + errCode + ", errMessage: " + errMessage);
            }

            sender.executor.execute(new Runnable() {
                @Override
                public void run() {
                    sender.onMessageSendFailed(channelInfo, message);
                    // Unlike the success path, the error dot keeps the transport's error code and
                    // message.
                    ChatManager.getInstance().getDot().dotSendMessageError(channelInfo, message, errCode, errMessage);
                }
            });
        }
    }
}
