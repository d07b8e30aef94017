package com.raldarel.kchat.core.event

import com.raldarel.kchat.core.model.ChannelBase

/**
 * The stored history of conversations changed (offline sync finished, history deleted), so open
 * chat screens query their messages again.
 */
class ConversationHistoryEvent @JvmOverloads constructor(channel: ChannelBase? = null) :
    ConversationEvent(channel)
