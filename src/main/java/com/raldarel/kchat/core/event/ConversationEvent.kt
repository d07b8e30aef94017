package com.raldarel.kchat.core.event

import com.raldarel.kchat.core.model.ChannelBase

/**
 * Base of the events posted on ConversationManager.getConversationSubject(). The channel is the
 * conversation the change belongs to, or null when the change concerns the whole list.
 */
open class ConversationEvent @JvmOverloads constructor(val channel: ChannelBase? = null) {

    override fun toString(): String {
        return javaClass.simpleName + "{channel=" + channel + "}"
    }
}
