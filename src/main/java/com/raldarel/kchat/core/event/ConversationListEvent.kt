package com.raldarel.kchat.core.event

import com.raldarel.kchat.core.model.ChannelBase

/**
 * The conversation list changed: channels joined, exited or deleted, a message arrived, or a
 * conversation was marked as read.
 */
class ConversationListEvent @JvmOverloads constructor(channel: ChannelBase? = null) :
    ConversationEvent(channel)
