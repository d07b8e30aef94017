/*
 * Mention span; SpanCache.getSpan casts extra back to MentionUserInfo?.
 */
package com.raldarel.kchat.core.model.helper

class MentionSpanInfo(start: Int, end: Int,extra:Any?) : SpanInfo(start, end,extra)
