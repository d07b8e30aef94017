package com.raldarel.kchat.core.event

import com.raldarel.kchat.core.model.ChannelInfo
import com.raldarel.kchat.core.model.MessageInfo

/**
 * A message was deleted from its channel.
 */
class MessageDeleteEvent @JvmOverloads constructor(message: MessageInfo?, channel: ChannelInfo? = null) :
    MessageEvent(message, channel)
