/*
 * Base for message senders. It holds the executor that subclasses run their work on and the
 * ISender that transmits a prepared message. Its three hooks (sending, success, failure) each
 * update the channel's in-memory message list, write the message to the store, and broadcast the
 * matching event through ChatEventManager. Subclasses call onMessageSending once when a message is
 * created, then one of the outcome hooks.
 */
package com.raldarel.kchat.core.sender;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.TimeManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.MessageServer;

import java.util.concurrent.Executor;

public class BaseSender {

    private static final String TAG = "BaseSender";
    protected final Executor executor;
    /**
     * Transmits the finished message. Subclasses pass themselves as the BaseSender argument.
     */
    protected final ISender messageSender;

    public BaseSender(Executor executor, ISender sender) {
        this.executor = executor;
        this.messageSender = sender;
    }

    protected void onMessageSending(ChannelInfo channelInfo, MessageInfo messageInfo) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onMessageSending message:" + messageInfo.toString());
        }
        // Stamps the message with the current server clock in milliseconds before it is first
        // stored.
        messageInfo.setServerTime(TimeManager.Companion.getInstance().getCurrentServerTimeMS());
        // The store write below sees status 2. Status is then changed to 1 before the message
        // enters the channel list and the event goes out.
        messageInfo.setStatus(2);

        //Store send message id
        ChatManager.getInstance().getStore().insertOrUpdateMessage(channelInfo, messageInfo);


        messageInfo.setStatus(1);
        channelInfo.getMessage().insertSendMessage(messageInfo);

        //Broadcast send status
        ChatEventManager.Companion.getInstance().onMessageSending(channelInfo, messageInfo);
    }

    /**
     * Used when the remote side returns a full MessageInfo. The channel list is updated from
     * newMessage first, then current is written to the store and broadcast.
     */
    protected void onMessageSendSuccess(ChannelInfo channelInfo, MessageInfo current, MessageInfo newMessage) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onMessageSendSuccess message:" + current.toString() + ", \nremote: " + newMessage.toString());
        }
        channelInfo.getMessage().updateSendMessage(current, newMessage);
        ChatManager.getInstance().getStore().insertOrUpdateMessage(channelInfo, current);

        ChatEventManager.Companion.getInstance().onMessageSendSuccess(channelInfo, current);
    }

    /**
     * Same flow as the other overload, but the update comes from a MessageServer result instead of
     * a MessageInfo.
     */
    protected void onMessageSendSuccess(ChannelInfo channelInfo, MessageInfo message, MessageServer messageServer) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onMessageSendSuccess message:" + message.toString() + ", \nmessageServer: " + messageServer.toString());
        }
        channelInfo.getMessage().updateSendMessage(message, messageServer);
        ChatManager.getInstance().getStore().insertOrUpdateMessage(channelInfo, message);

        ChatEventManager.Companion.getInstance().onMessageSendSuccess(channelInfo, message);
    }

    /**
     * Updates the channel list before the store, so both the list and the stored copy reflect the
     * failure before the event is broadcast.
     */
    protected void onMessageSendFailed(ChannelInfo channelInfo, MessageInfo message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onMessageSendFailed message:" + message.toString());
        }
        channelInfo.getMessage().updateSendFailed(message);
        ChatManager.getInstance().getStore().insertOrUpdateMessage(channelInfo, message);


        ChatEventManager.Companion.getInstance().onMessageSendFailed(channelInfo, message);
    }


}
