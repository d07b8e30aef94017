package com.raldarel.kchat.core.event

import com.raldarel.kchat.core.model.ChannelInfo
import com.raldarel.kchat.core.model.MessageInfo

/**
 * A message was recalled.
 */
class MessageRecallEvent @JvmOverloads constructor(message: MessageInfo?, channel: ChannelInfo? = null) :
    MessageEvent(message, channel)
