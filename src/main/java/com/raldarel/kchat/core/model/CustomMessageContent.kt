/*
 * Text message content that adds a title line and an end-time line, both read from the message's
 * appExtra and served through caches.
 */
package com.raldarel.kchat.core.model

import com.raldarel.chatui.language.LanguageManager
import com.raldarel.kchat.core.model.helper.TextSpan
import com.raldarel.kchat.core.model.helper.TextSpanCache
import com.raldarel.kchat.core.model.helper.TitleSpanCache

internal class CustomMessageContent(msg: MessageInfo) : TextContent(msg) {

    private val titleCache: TitleSpanCache
    private val endTimeCache: TextSpanCache

    init {
        val isReceive = msg.direction == MessageDirection.RECEIVE
        // The title cache gets the direction flag and the raw title info; when appExtra is null it
        // gets null.
        titleCache = TitleSpanCache(isReceive, msg.appExtra?.titleInfo)
        val endTimeSpan = object : TextSpan {
            override fun getText(): CharSequence? {
                // Reads msg.appExtra each time it is called, so the result follows the message's
                // state at that moment; it is null when there is no end-time info.
                return msg.appExtra?.endTimeInfo?.let {
                    LanguageManager.getTextByType(it.text, it.textType)
                }
            }

            override fun dependLang(): Boolean {
                // Reports language dependence only for textType 2; any other type, or a missing
                // end-time, gives false, because null == 2 is false.
                return msg.appExtra?.endTimeInfo?.textType == 2
            }
        }
        endTimeCache = TextSpanCache(endTimeSpan)
    }

    override fun getTitle(span: Boolean): CharSequence? {
        return titleCache.getCharSequence(span)
    }

    override fun getEndTime(span: Boolean): CharSequence? {
        return endTimeCache.getCharSequence(span)
    }
}
