/*
 * UI event that carries one message for subscribers of the event manager.
 */
package com.raldarel.chatui.event

import com.raldarel.kchat.core.model.IMessage

class ReplayMessageEvent(val message: IMessage) : UIEvent
