/*
 * Supplies do-nothing defaults for Content: each getter here returns null whatever the span flag,
 * and markTranslateInvalid does nothing. Subclasses override only what they show, and callers must
 * handle null for the rest.
 */
package com.raldarel.kchat.core.model

abstract class BaseContent : Content {
    override fun getTitle(span: Boolean): CharSequence? {
        return null
    }

    override fun getContent(span: Boolean): CharSequence? {
        return null
    }

    override fun getFloatContent(span: Boolean): CharSequence? {
        return null
    }

    override fun getConversationContent(span: Boolean): CharSequence? {
        return null
    }

    override fun getTranslateContent(span: Boolean): CharSequence? {
        return null
    }

    override fun getTranslateTip(): CharSequence? = null

    override fun markTranslateInvalid() {
        // empty
    }

    override fun getEndTime(span: Boolean): CharSequence? {
        return null
    }

    override fun getClickTip(span: Boolean): CharSequence? {
        return null
    }
}
