package com.raldarel.kchat.core.model.impl.conversation;

import com.raldarel.kchat.core.model.ChannelInfo;

/**
 * 用户会话信息
 */
public class Conversation extends BaseConversation {

    /**
     * Adds nothing to BaseConversation.
     */
    public Conversation(ChannelInfo channel) {
        super(channel);
    }
}
