/*
 * UI event that carries one message, for mention handling.
 */
package com.raldarel.chatui.event

import com.raldarel.kchat.core.model.IMessage

class MentionUserEvent(val message: IMessage) : UIEvent
