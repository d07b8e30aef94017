/*
 * Lazily builds a message's display text and spans. It keeps one plain-text cache plus separate
 * spanned versions for the chat float and conversation views. Building resolves the text by type,
 * parses mentions into spanList, and then expands ContentInfo placeholders while shifting those
 * mention spans. reset also drops both view-specific spanned texts.
 */
package com.raldarel.kchat.core.model.helper

import com.raldarel.chatui.language.LanguageManager
import com.raldarel.kchat.core.model.message.extra.ContentInfo
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo

class ContentSpanCache(
    private val content: String?,
    receive: Boolean,
    private val contentInfo: ContentInfo?,
    private val mentionUsers: List<MentionUserInfo>?
) :
    SpanCache(receive) {

    private var floatCache: CharSequence? = null

    private var conversationCache: CharSequence? = null

    override fun initCache() {
        // With no content, updateCache receives null and no spans are built.
        content ?: let {
            updateCache(content, false)
            return
        }
        // A missing ContentInfo falls back to text type 1, which does not mark the text as
        // language-dependent.
        val textType = contentInfo?.textType ?: 1
        var text = LanguageManager.getTextByType(content, textType)

        //是否跟随语言刷新
        var dependLang = textType == 2

        mentionUsers?.takeIf { it.isNotEmpty() }?.let {
            // Mentions are parsed before placeholders because the placeholder parser shifts these
            // spans as the text grows or shrinks.
            text = MentionParser.parseMention(text, spanList, it)
        }

        contentInfo ?: let {
            updateCache(text, dependLang)
            return
        }

        //需要替换特定字符
        val entry = ContentInfoSpanParser.parser(text, contentInfo, spanList)
        dependLang = dependLang || entry.dependLang
        text = entry.content
        spanList.addAll(entry.spans)
        updateCache(text, dependLang)
    }

    fun getFloatContent(span: Boolean): CharSequence? {
        // The cache is rebuilt when it was never built or when the base class reports it invalid,
        // and that rebuild discards both view-specific spanned texts.
        if (!init || isInvalid()) {
            reset()
            initCache()
            init = true
        }
        if (span) {
            if (floatCache == null) {
                // The spanned float text is built once per build and reused until the next reset.
                floatCache = getSpan(cache, spanList, receive, MentionFrom.FROM_CHAT_FLOAT)
            }
            return floatCache
        } else {
            // Plain text is the same cache for every view; only the spanned output differs by
            // source.
            return cache
        }
    }

    fun getConversationContent(span: Boolean): CharSequence? {
        if (!init || isInvalid()) {
            reset()
            initCache()
            init = true
        }
        if (span) {
            if (conversationCache == null) {
                conversationCache = getSpan(cache, spanList, receive, MentionFrom.FROM_CONVERSATION)
            }
            return conversationCache
        } else {
            return cache
        }
    }

    override fun reset() {
        super.reset()
        floatCache = null
        conversationCache = null
    }

}
