/*
 * Decorates another Content: every method that BaseContent defaults is forwarded to the wrapped
 * content with the same span flag. A subclass overrides just the parts it changes and gets the
 * rest from the wrapped object instead of null. The wrapped content is fixed at construction and
 * exposed as content.
 */
package com.raldarel.kchat.core.model

abstract class BaseContentWrap(val content: Content) : BaseContent() {

    override fun getTitle(span: Boolean): CharSequence? {
        return content.getTitle(span)
    }

    override fun getContent(span: Boolean): CharSequence? {
        return content.getContent(span)
    }

    override fun getFloatContent(span: Boolean): CharSequence? {
        return content.getFloatContent(span)
    }

    override fun getConversationContent(span: Boolean): CharSequence? {
        return content.getConversationContent(span)
    }

    override fun markTranslateInvalid() {
        content.markTranslateInvalid()
    }

    override fun getTranslateContent(span: Boolean): CharSequence? {
        return content.getTranslateContent(span)
    }

    override fun getTranslateTip(): CharSequence? = content.getTranslateTip()

    override fun getEndTime(span: Boolean): CharSequence? {
        return content.getEndTime(span)
    }

    override fun getClickTip(span: Boolean): CharSequence? {
        return content.getClickTip(span)
    }
}
