package com.raldarel.kchat.core.event

import com.raldarel.kchat.core.model.ChannelInfo
import com.raldarel.kchat.core.model.MessageInfo

/**
 * A message in error state was refreshed before it is sent again.
 */
class MessageSendErrorEvent @JvmOverloads constructor(message: MessageInfo?, channel: ChannelInfo? = null) :
    MessageEvent(message, channel)
