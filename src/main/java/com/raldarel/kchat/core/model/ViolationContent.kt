/*
 * Wraps message content so that, while the message is flagged as a violation, each of the three
 * views shows one localized notice instead of the real content.
 */
package com.raldarel.kchat.core.model

import com.raldarel.kchat.core.model.helper.LanguageTextSpan
import com.raldarel.kchat.core.model.helper.TextSpanCache

class ViolationContent(
    val message: MessageInfo,
    content: Content
) : BaseContentWrap(content) {

    /**
     * Built once per instance, this one cache serves all three views, and its key is resolved
     * through LanguageManager.
     */
    private val violationCache = TextSpanCache(LanguageTextSpan("AlriTraChat00235"))

    override fun getContent(span: Boolean): CharSequence? {
        // The flag is checked on each call, so the text switches back to the wrapped content as
        // soon as the flag is cleared.
        return if (message.isViolation) {
            violationCache.getCharSequence(span)
        } else {
            super.getContent(span)
        }
    }

    override fun getFloatContent(span: Boolean): CharSequence? {
        return if (message.isViolation) {
            violationCache.getCharSequence(span)
        } else {
            super.getFloatContent(span)
        }
    }

    override fun getConversationContent(span: Boolean): CharSequence? {
        return if (message.isViolation) {
            violationCache.getCharSequence(span)
        } else {
            super.getConversationContent(span)
        }
    }

}
