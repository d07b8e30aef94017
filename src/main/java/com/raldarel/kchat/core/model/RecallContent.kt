/*
 * Wraps another content and swaps in recall text for the message, conversation and float views
 * whenever the message is marked recalled.
 */
package com.raldarel.kchat.core.model

import com.raldarel.kchat.core.model.helper.RecallSpanCache

class RecallContent(val message: MessageInfo, content: Content) :
    BaseContentWrap(content) {

    private val recallCache = RecallSpanCache(
        message.direction == MessageDirection.RECEIVE,
        message.senderUserId
    )

    /**
     * isRecall is read on every call, so a recall that happens after construction takes effect
     * without rebuilding this object.
     */
    override fun getContent(span: Boolean): CharSequence? {
        return if (message.isRecall) {
            recallCache.getCharSequence(span)
        } else super.getContent(span)
    }

    override fun getConversationContent(span: Boolean): CharSequence? {
        return if (message.isRecall) {
            recallCache.getCharSequence(span)
        } else super.getConversationContent(span)
    }

    override fun getFloatContent(span: Boolean): CharSequence? {
        return if (message.isRecall) {
            recallCache.getCharSequence(span)
        } else super.getFloatContent(span)
    }
}
