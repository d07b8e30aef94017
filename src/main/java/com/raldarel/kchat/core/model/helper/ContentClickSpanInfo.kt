/*
 * Span marking a clickable range, with the click payload carried as extra.
 */
package com.raldarel.kchat.core.model.helper

class ContentClickSpanInfo(start: Int, end: Int, extra: Any?) :
    SpanInfo(start, end, extra)
