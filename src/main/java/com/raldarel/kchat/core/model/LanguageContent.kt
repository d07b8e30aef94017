/*
 * Content whose text comes from a single language key held in one cache, so the main, conversation
 * and float views all return the same value.
 */
package com.raldarel.kchat.core.model

import com.raldarel.kchat.core.model.helper.LanguageTextSpan
import com.raldarel.kchat.core.model.helper.TextSpanCache

internal open class LanguageContent(val key: String) : BaseContent() {
    private val cache = TextSpanCache(LanguageTextSpan(key))
    override fun getContent(span: Boolean): CharSequence? {
        return cache.getCharSequence(span)
    }

    /**
     * The conversation and float views go through getContent, so a subclass that overrides
     * getContent changes all three.
     */
    override fun getConversationContent(span: Boolean): CharSequence? {
        return getContent(span)
    }

    override fun getFloatContent(span: Boolean): CharSequence? {
        return getContent(span)
    }
}
