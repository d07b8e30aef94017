/*
 * Parse result: the final text, its spans, and whether it follows language.
 */
package com.raldarel.kchat.core.model.helper

data class ContentInfoSpanEntry(val content: String, val spans: List<SpanInfo>, val dependLang: Boolean)
