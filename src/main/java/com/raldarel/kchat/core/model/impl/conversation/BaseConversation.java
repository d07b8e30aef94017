package com.raldarel.kchat.core.model.impl.conversation;

import android.text.TextUtils;

import com.raldarel.kchat.core.model.ChannelConfig;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IChatSetting;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IConversationCapability;
import com.raldarel.kchat.core.model.IConversationOperation;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;

/**
 * 用户会话信息
 */
public abstract class BaseConversation implements IConversation {
    private static final String TAG = "BaseConversation";

    protected final IChatSetting setting;
    protected final IConversationCapability capability;
    protected final IConversationOperation operation;
    protected final ChannelInfo channelInfo;
    protected final ChannelConfig channelConfig;

    /**
     * Setting, capability and operation are built once from the same channel. The getters below
     * guard against a null channel and fall back to 0, "", false or null.
     */
    public BaseConversation(ChannelInfo channel) {
        this.channelInfo = channel;
        this.channelConfig = new ChannelConfig(channel);
        this.setting = new ConversationSetting(channel);
        this.capability = new ConversationCapability(channel);
        this.operation = new ConversationOperation(channel);
    }

    // 会话类型
    @Override
    public int getChannelType() {
        if (channelInfo == null) {
            return 0;
        }
        return channelInfo.getChannelType();
    }

    @Override
    public String getChannelId() {
        if (channelInfo == null) {
            // Returns an empty string rather than null when there is no channel.
            return "";
        }
        return channelInfo.getChannelId();
    }

    @Override
    public ChannelInfo getChannel() {
        return channelInfo;
    }

    @Override
    public int getUnreadCount() {
        if (channelInfo == null) {
            return 0;
        }
        return channelInfo.getMessage().getUnreadCount();
    }

    // 是否有草稿
    @Override
    public boolean hasDraft() {
        if (channelInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(channelInfo.getDraftText());
    }

    @Override
    public String getDraft() {
        if (channelInfo == null) {
            // Returns null here, while hasDraft treats both null and empty text as no draft.
            return null;
        }
        return channelInfo.getDraftText();
    }

    // 获取最后一条消息的时间
    @Override
    public long getLastMessageTime() {
        if (channelInfo == null) {
            return 0L;
        }
        // A non-empty draft takes priority over the last message. Its time is the one stamped by
        // saveDraft.
        if (!TextUtils.isEmpty(channelInfo.getDraftText())) {
            // 有草稿取草稿时间
            return channelInfo.getDraftTime();
        }
        // 取消息最后一条
        MessageInfo lastMessage = channelInfo.getMessage().getLastMessage();
        if (lastMessage != null) {
            return lastMessage.getServerTime();
        }
        // Returns 0 when there is neither a draft nor a last message.
        return 0L;
    }

    @Override
    public IMessage getLastMessage() {
        if (channelInfo == null) {
            return null;
        }
        MessageInfo messageInfo = channelInfo.getMessage().getLastMessage();
        if (messageInfo == null) {
            return null;
        }
        return messageInfo.getMessage();
    }

    // 第一个@我未读消息
    @Override
    public IMessage getFirstMentionMessage() {
        if (channelInfo == null) {
            return null;
        }
        // A null MessageInfo gives null rather than unwrapping.
        MessageInfo firstMentionMessage = channelInfo.getMessage().getFirstMentionMessage();
        if (firstMentionMessage == null) {
            return null;
        }
        return firstMentionMessage.getMessage();
    }

    @Override
    public boolean hasMentionMessage() {
        // Uses the same source as getFirstMentionMessage without unwrapping the message.
        return channelInfo != null && channelInfo.getMessage().getFirstMentionMessage() != null;
    }

    @Override
    public IChatSetting getSetting() {
        return setting;
    }

    @Override
    public IConversationCapability getCapability() {
        return capability;
    }

    @Override
    public IConversationOperation getOperation() {
        return operation;
    }

    @Override
    public ChannelConfig getChannelConfig() {
        return channelConfig;
    }

}
