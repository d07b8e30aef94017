/*
 * Colors start..end with textColor, which SpanCache parses with Color.parseColor.
 */
package com.raldarel.kchat.core.model.helper

class TextColorSpanInfo(val textColor:String,start: Int, end: Int) : SpanInfo(start, end)
