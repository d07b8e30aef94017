/*
 * Expands placeholders of the form {index} in message text using a ContentInfo's replacement
 * words, then marks special words and whole-text clicks, and returns the final text with its
 * colour, image and click spans. Each replacement word rewrites a StringBuilder and shifts every
 * span already recorded, including the caller's earlier spans, so positions stay valid. Special
 * words are matched afterwards against the finished text, so their spans need no shifting. The
 * returned flag is set when a non-null word has text type 2.
 */
package com.raldarel.kchat.core.model.helper

import android.util.Pair

import com.raldarel.chatui.language.LanguageManager
import com.raldarel.kchat.core.model.message.extra.ContentInfo

object ContentInfoSpanParser {

    /**
     * contentInfo must not be null, because the !! below throws if it is. earlierSpans are spans
     * already set on content (mentions); they are shifted in place as placeholders are replaced.
     */
    fun parser(content: String, contentInfo: ContentInfo?, earlierSpans: List<SpanInfo> = emptyList()): ContentInfoSpanEntry {
        var text = content
        val spanList = mutableListOf<SpanInfo>()
        var dependLang = false
        contentInfo!!.replaceWords?.let { words ->
            val builder = StringBuilder(content)
            for (index in 0 until words.size) {
                // Null entries are skipped but the index still advances, so placeholder {2} always
                // pairs with the list element at position 2.
                val wordInfo = words[index] ?: continue
                // The snapshot is taken per word, so its ranges already reflect earlier words'
                // replacements, and offset only tracks this word's own replacements.
                val str = builder.toString()
                //文本
                if (wordInfo.textType == 1 || wordInfo.textType == 2) {
                    val type = wordInfo.textType
                    val replaceText = LanguageManager.getTextByType(wordInfo.text, type)
                    if (type == 2) {
                        dependLang = true
                    }
                    val replaceKey = "{${index}}"
                    // The offset grows with each replacement of this placeholder. For example,
                    // with {0} at 0 and 6 replaced by Alice (delta 2), the first span is 0..5 and
                    // the second is 8..13.
                    var offset = 0
                    MentionParser.findAllRegexRange(str, replaceKey).forEach {
                        val start = (it.start + offset)
                        val end = it.end
                        // When the lookup gives null the placeholder stays in the text, but colour
                        // and click spans are still added over it.
                        if (replaceText != null) {
                            builder.replace(it.start + offset, it.end + offset, replaceText)
                            // The + builds a new list, but it holds the same span objects, so
                            // mention spans passed in by the caller are moved in place.
                            shiftSpans(earlierSpans + spanList, it.start + offset, replaceText.length - replaceKey.length)
                            offset += replaceText.length - replaceKey.length
                        }
                        if (!wordInfo.textColor.isNullOrEmpty()) {
                            spanList.add(TextColorSpanInfo(wordInfo.textColor!!, start, end + offset))
                        }
                        if (wordInfo.isCanClick) {
                            spanList.add(
                                ContentClickSpanInfo(
                                    start,
                                    end + offset,
                                    Pair(wordInfo.clickParam, MentionFrom.FROM_CHAT)
                                )
                            )
                        }
                    }
                } else if (wordInfo.textType == 3) {
                    //表情
                    val replaceKey = "{${index}}"
                    var offset = 0
                    MentionParser.findAllRegexRange(str, replaceKey).forEach {
                        val start = (it.start + offset)
                        val end = it.end
                        // An emoji placeholder becomes one space that the image span covers: {3}
                        // at position 4 gives delta -2 and a span of 4..5.
                        builder.replace(it.start + offset, it.end + offset, " ")
                        shiftSpans(earlierSpans + spanList, it.start + offset, 1 - replaceKey.length)
                        offset += 1 - replaceKey.length
                        val iconName = wordInfo.text
                        if (!iconName.isNullOrEmpty()) {
                            spanList.add(
                                ImageSpanInfo(
                                    iconName, start, end + offset
                                )
                            )
                        }
                        if (wordInfo.isCanClick) {
                            spanList.add(ContentClickSpanInfo(start, end + offset, Pair(wordInfo.clickParam, MentionFrom.FROM_CHAT)))
                        }
                    }
                }
            }
            text = builder.toString()
        }

        contentInfo.specialWords?.let { words ->
            words.forEach { word ->
                word ?: return@forEach
                val replaceText = LanguageManager.getTextByType(word.text, word.textType)
                if (!dependLang) {
                    dependLang = word.textType == 2
                }
                // Matching runs on the final text, so these spans need no shifting, and every
                // occurrence of the resolved text is marked.
                MentionParser.findAllRegexRange(text, replaceText).forEach {
                    if (!word.textColor.isNullOrEmpty()) {
                        spanList.add(TextColorSpanInfo(word.textColor!!, it.start, it.end))
                    }
                    if (word.isCanClick) {
                        spanList.add(ContentClickSpanInfo(it.start, it.end, Pair(word.clickParam, MentionFrom.FROM_CHAT)))
                    }
                }
            }
        }

        if (contentInfo.isCanClick) {
            // This span covers the whole final text, which is known only after all placeholders
            // are expanded.
            spanList.add(ContentClickSpanInfo(0, text.length, Pair(contentInfo.clickParam, MentionFrom.FROM_CHAT)))
        }
        return ContentInfoSpanEntry(text, spanList, dependLang)
    }

    // Spans starting at or after a replaced placeholder move by the length change.
    private fun shiftSpans(spans: List<SpanInfo>, from: Int, delta: Int) {
        spans.forEach {
            // A span that begins exactly at the placeholder also moves, because its start equals
            // from.
            if (it.start >= from) {
                it.start += delta
                it.end += delta
            }
        }
    }

}
