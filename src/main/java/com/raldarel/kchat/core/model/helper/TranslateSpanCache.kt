/*
 * Builds the span-decorated text of a message's translation, plus a tip about its source language.
 * initCache looks up the translated content through LanguageManager by the content's text type. If
 * mention users are present, it runs MentionParser over that text using the inherited spanList,
 * then passes the result to updateCache. getTip works separately, comparing the user's current
 * language with the translation's source language.
 */
package com.raldarel.kchat.core.model.helper

import com.raldarel.chatui.language.LanguageHelper
import com.raldarel.chatui.language.LanguageManager
import com.raldarel.kchat.core.manager.UserManager
import com.raldarel.kchat.core.model.MessageTranslateInfo
import com.raldarel.kchat.core.model.message.WordType
import com.raldarel.kchat.core.model.message.extra.ContentInfo
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo

class TranslateSpanCache(
    receive: Boolean,
    private val translate: MessageTranslateInfo?,
    private val contentInfo: ContentInfo?,
    private val mentionUsers: List<MentionUserInfo>?
) : SpanCache(receive) {

    /**
     * The full path runs only when a translation with content and a contentInfo both exist;
     * otherwise the fallback at the end is used.
     */
    override fun initCache() {
        val content = translate?.translatedContent
        if (content != null && contentInfo != null) {
            var text: CharSequence? = LanguageManager.getTextByType(content, contentInfo.textType)

            // Mention parsing runs only for a non-empty list; parseMention receives the inherited
            // spanList along with the text and users, and its result replaces text.
            mentionUsers?.let {
                if (it.isNotEmpty()) {
                    val spanList = spanList
                    text = MentionParser.parseMention(
                        text!!.toString(),
                        spanList,
                        it
                    )
                }
            }
            // The flag is true only for TYPE_DIALOG_ID, e.g. textType 2 passes true while 1 or 3
            // pass false.
            updateCache(text, contentInfo.textType == WordType.TYPE_DIALOG_ID)
            return
        }
        // Reached with no translation, no translated content or no contentInfo, so content may be
        // null here.
        updateCache(content, false)
    }

    fun getTip(): CharSequence? {
        translate ?: return null
        val currentLang = UserManager.getInstance().currentLanguage
        // No tip when the user already uses the source language; otherwise the tip is the text for
        // key 105321 filled with getOriginalLangByKey's value for the source language.
        if (LanguageHelper.isSameLang(currentLang, translate.sourceLang)) {
            return null
        }
        return LanguageManager.getLangKey(
            "105321",
            LanguageHelper.getOriginalLangByKey(translate.sourceLang)
        )
    }
}
