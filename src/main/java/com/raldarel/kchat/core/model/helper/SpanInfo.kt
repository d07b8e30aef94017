/*
 * A start..end character range plus an optional payload; SpanCache.getSpan picks the styling from
 * the subclass type.
 */
package com.raldarel.kchat.core.model.helper

open class SpanInfo(var start: Int, var end: Int,val extra:Any?=null)
