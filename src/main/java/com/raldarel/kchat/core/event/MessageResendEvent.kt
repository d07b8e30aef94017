package com.raldarel.kchat.core.event

import com.raldarel.kchat.core.model.ChannelInfo
import com.raldarel.kchat.core.model.MessageInfo

/**
 * A failed message is being sent again.
 */
class MessageResendEvent @JvmOverloads constructor(message: MessageInfo?, channel: ChannelInfo? = null) :
    MessageEvent(message, channel)
