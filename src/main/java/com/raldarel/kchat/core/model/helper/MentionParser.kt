/*
 * Rewrites "[@]" placeholders in message text into "@name " mentions and records where each
 * mention lands, and finds the positions of a literal substring. parseMention walks the matches in
 * order, pairs the n-th placeholder with the n-th entry of mentionUsers, and appends a
 * MentionSpanInfo to the caller's list. findAllRegexRange uses a shared, lock-guarded cache of
 * quoted patterns.
 */
package com.raldarel.kchat.core.model.helper

import androidx.collection.ArrayMap
import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.viewmodel.Range
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

object MentionParser {

    private const val TAG = "MentionParser"

    private val sMentionPattern = Pattern.compile("\\[(@)\\]")

    fun parseMention(
        content: String, contentSpans: MutableList<SpanInfo>,
        mentionUsers: List<MentionUserInfo>
    ): String {
        if (content.isEmpty()) {
            return content
        }
        val matcher = sMentionPattern.matcher(content)
        var index = 0
        // Running offset between output and input. Each placeholder is 3 characters, so each
        // replacement shifts the later text by its own length minus 3.
        var moveLength = 0
        val size = mentionUsers.size
        val buffer = StringBuffer()
        while (matcher.find()) {
            var userInfo: MentionUserInfo? = null
            if (index < size) {
                userInfo = mentionUsers[index]
            } else {
                // Placeholders beyond the end of the list are still replaced, with "@ " and a span
                // whose extra is null.
                SDKLog.e(TAG, "mention index: $index, not found user")
            }
            val userName = userInfo?.userName ?: ""
            val name = "@$userName "
            // quoteReplacement stops a $ or \ in a user name from being read as a group reference.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(name))
            val range = name.length
            //match start == input's copy start
            val start = matcher.start() + moveLength
            val mention = MentionSpanInfo(start, start + range, userInfo)
            contentSpans.add(mention)
            moveLength = moveLength + range - 3
            ++index
        }
        matcher.appendTail(buffer)
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "original:$content, \ncontent: $buffer")
        }
        return buffer.toString()
    }

    private val sCache = ArrayMap<String, Pattern>()

    /**
     * Patterns are compiled from Pattern.quote, so the argument is matched as literal text rather
     * than as a regex. Each distinct string is compiled once.
     */
    private fun getPattern(regex: String): Pattern {
        synchronized(sCache) {
            var pattern: Pattern? = sCache[regex]
            if (pattern == null) {
                pattern = Pattern.compile(Pattern.quote(regex))
                sCache[regex] = pattern
            }
            return pattern!!
        }
    }

    /**
     * Find all 'regex' string locations within the text
     */
    //把所有数据都缓存，不关心清理问题
    fun findAllRegexRange(text: String, regex: String): List<Range> {
        val list = ArrayList<Range>()
        if (text.isNotEmpty()) {
            val alritraPattern = getPattern(regex)
            val matcher = alritraPattern.matcher(text)
            // Ranges come in text order, do not overlap and exclude the end index. Empty text
            // gives an empty list.
            while (matcher.find()) {
                val range = Range(matcher.start(), matcher.end())
                list.add(range)
            }
        }
        return list
    }

}
