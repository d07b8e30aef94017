/*
 * Wraps another content and adds translated text and a tip, both taken from a cache built from the
 * message's translation, direction, content info and at-users.
 */
package com.raldarel.kchat.core.model

import com.raldarel.kchat.core.model.helper.TranslateSpanCache

class TranslateContent(
    val message: MessageInfo,
    content: Content
) : BaseContentWrap(content) {

    private val translateCache = TranslateSpanCache(
        message.direction == MessageDirection.RECEIVE,
        message.translate,
        message.appExtra?.contentInfo,
        message.appExtra?.atUsers
    )


    override fun getTranslateContent(span: Boolean): CharSequence? {
        return translateCache.getCharSequence(span)
    }

    override fun getTranslateTip(): CharSequence? {
        return translateCache.getTip()
    }

    /**
     * Only the translation cache is reset; the wrapped content is left untouched.
     */
    override fun markTranslateInvalid() {
        translateCache.reset()
    }
}
