/*
 * Span that draws the named image over its range.
 */
package com.raldarel.kchat.core.model.helper

class ImageSpanInfo(val imageName: String, start: Int, end: Int) :
    SpanInfo(start, end)
