package com.raldarel.kchat.core.model.impl.conversation;

import com.raldarel.kchat.core.model.ChannelConfig;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IChatSetting;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IConversationCapability;
import com.raldarel.kchat.core.model.IConversationOperation;
import com.raldarel.kchat.core.model.IMessage;

/**
 * Passes every call straight to the wrapped conversation. The field is protected so subclasses can
 * reach it.
 */
public class ConversationWrapper implements IConversation {

    protected final IConversation conversation;

    /**
     * The wrapped conversation is not checked for null. With null, every call throws a
     * NullPointerException.
     */
    public ConversationWrapper(IConversation conversation) {
        this.conversation = conversation;
    }

    // 会话类型
    @Override
    public int getChannelType() {
        return conversation.getChannelType();
    }

    @Override
    public String getChannelId() {
        return conversation.getChannelId();
    }

    @Override
    public ChannelInfo getChannel() {
        return conversation.getChannel();
    }

    @Override
    public int getUnreadCount() {
        return conversation.getUnreadCount();
    }

    // 是否有草稿
    @Override
    public boolean hasDraft() {
        return conversation.hasDraft();
    }

    @Override
    public String getDraft() {
        return conversation.getDraft();
    }

    // 获取最后一条消息的时间
    @Override
    public long getLastMessageTime() {
        return conversation.getLastMessageTime();
    }

    @Override
    public IMessage getLastMessage() {
        return conversation.getLastMessage();
    }

    // 第一个@我未读消息
    @Override
    public IMessage getFirstMentionMessage() {
        return conversation.getFirstMentionMessage();
    }

    @Override
    public boolean hasMentionMessage() {
        return conversation.hasMentionMessage();
    }


    @Override
    public IChatSetting getSetting() {
        // The setting, capability and operation objects come from the wrapped conversation, so
        // calls on them act on its channel.
        return conversation.getSetting();
    }

    @Override
    public IConversationCapability getCapability() {
        return conversation.getCapability();
    }

    @Override
    public IConversationOperation getOperation() {
        return conversation.getOperation();
    }

    @Override
    public ChannelConfig getChannelConfig() {
        return conversation.getChannelConfig();
    }
}
