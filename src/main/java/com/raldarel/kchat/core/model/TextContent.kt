/*
 * Supplies a message's text for the message, float and conversation views, all produced by one
 * span cache built from the content, direction, content info and at-users.
 */
package com.raldarel.kchat.core.model

import com.raldarel.kchat.core.model.helper.ContentSpanCache

open class TextContent(val message: MessageInfo) : BaseContent() {

    /**
     * Receives field values at construction, not the message itself, so reassigning
     * message.content later does not reach it.
     */
    private val contentCache = ContentSpanCache(
        message.content,
        message.direction == MessageDirection.RECEIVE,
        message.appExtra?.contentInfo,
        message.appExtra?.atUsers
    )

    override fun getContent(span: Boolean): CharSequence? {
        return contentCache.getCharSequence(span)
    }

    override fun getFloatContent(span: Boolean): CharSequence? {
        return contentCache.getFloatContent(span)
    }

    override fun getConversationContent(span: Boolean): CharSequence? {
        return contentCache.getConversationContent(span)
    }
}
