package com.raldarel.kchat.core.model;

import com.raldarel.kchat.core.model.impl.conversation.Conversation;

/**
 * Read-only view of one conversation (a ChannelInfo) with its setting, capability and operation
 * objects.
 */
public interface IConversation {

    int getChannelType();

    String getChannelId();

    ChannelInfo getChannel();

    int getUnreadCount();

    boolean hasDraft();

    String getDraft();

    /**
     * The time the list sorts by; a newer draft time wins over the last message time.
     */
    long getLastMessageTime();

    IMessage getLastMessage();

    IMessage getFirstMentionMessage();

    boolean hasMentionMessage();

    IChatSetting getSetting();

    IConversationCapability getCapability();

    IConversationOperation getOperation();

    ChannelConfig getChannelConfig();

    class Factory {

        /**
         * Called while the ChannelInfo is still being constructed, so the conversation must read
         * the channel lazily.
         */
        public static IConversation create(ChannelInfo channel) {
            return new Conversation(channel);
        }
    }
}
