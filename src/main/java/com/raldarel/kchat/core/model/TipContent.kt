/*
 * Builds tip text for system and group-event messages from direction, content, sender and show
 * type; the conversation and float views simply reuse the message view.
 */
package com.raldarel.kchat.core.model

import com.raldarel.kchat.core.model.helper.TipSpanCache

class TipContent(val message: MessageInfo) : BaseContent() {

    private val tipCache = TipSpanCache(
        message.direction == MessageDirection.RECEIVE,
        message.content,
        message.senderUserId,
        message.showType
    )


    override fun getContent(span: Boolean): CharSequence? {
        return tipCache.getCharSequence(span)
    }

    override fun getConversationContent(span: Boolean): CharSequence? {
        return getContent(span)
    }

    override fun getFloatContent(span: Boolean): CharSequence? {
        return getContent(span)
    }



}
