/*
 * A SpanCache whose text and language dependence come straight from a TextSpan, with no spans
 * added.
 */
package com.raldarel.kchat.core.model.helper

class TextSpanCache(private val textSpan:TextSpan):SpanCache(false) {
    override fun initCache() {
        updateCache(textSpan.getText(),textSpan.dependLang())
    }
}
