package com.raldarel.kchat.core.event

import com.raldarel.kchat.core.model.ChannelInfo
import com.raldarel.kchat.core.model.MessageInfo

/**
 * A message was received and added to its channel.
 */
class MessageReceiveEvent @JvmOverloads constructor(message: MessageInfo?, channel: ChannelInfo? = null) :
    MessageEvent(message, channel)
