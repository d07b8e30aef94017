package com.raldarel.kchat.core.event

import com.raldarel.kchat.core.model.ChannelBase

/**
 * The conversation settings changed: server config applied, UI skin loaded, mute state changed.
 * Chat screens redraw their title and input state.
 */
class ConversationConfigEvent @JvmOverloads constructor(channel: ChannelBase? = null) :
    ConversationEvent(channel)
