package com.raldarel.kchat.core.model.impl.conversation;

import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IConversationCapability;
import com.raldarel.kchat.core.model.helper.CapabilityHelper;

/**
 * 聊天会话权限
 */
public class ConversationCapability implements IConversationCapability {
    private final ChannelInfo channelInfo;

    /**
     * Without a channel, every channel-dependent check returns false.
     */
    public ConversationCapability() {
        this(null);
    }

    public ConversationCapability(ChannelInfo channel) {
        channelInfo = channel;
    }

    /**
     * 是否允许显示 删除会话
     */
    @Override
    public boolean isDeleteEnable() {
        // Delete is offered for types -1 and -2 only.
        return channelInfo != null && CapabilityHelper.isDeleteEnable(channelInfo.getChannelType());
    }

    /**
     * 是否允许聊天
     */
    @Override
    public boolean isSendEnable() {
        // Always true, whether or not there is a channel.
        return CapabilityHelper.isSendEnable();
    }

    /**
     * 是否允许显示 扩音
     */
    @Override
    public boolean isHornEnable() {
        return channelInfo != null && CapabilityHelper.isHornEnable(channelInfo.getChannelType());
    }

    /**
     * 是否允许显示 表情选项
     */
    @Override
    public boolean isEmojiEnable() {
        // Does not depend on the channel.
        return CapabilityHelper.isEmojiEnable();
    }

    /**
     * 是否允许 语音选项
     */
    @Override
    public boolean isVoiceEnable() {
        if (channelInfo == null) {
            return false;
        }
        return CapabilityHelper.isVoiceEnable(channelInfo.getChannelType());
    }

    /**
     * 是否允许 图片选项
     */
    @Override
    public boolean isImageEnable() {
        if (channelInfo == null) {
            return false;
        }
        return CapabilityHelper.isSendImageEnable(channelInfo.getChannelType());
    }

    /**
     * 语音是否解锁
     */
    @Override
    public boolean isVoiceUnLock() {
        // Voice is never reported as unlocked.
        return false;
    }

}
