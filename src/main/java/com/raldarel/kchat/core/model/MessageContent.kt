/*
 * Wraps one MessageInfo and serves its display text by forwarding to a Content that
 * Content.Factory builds when the wrapper is created. Most getters pass the span flag through
 * unchanged. The translation state tip is the only text built here: it comes from the message's
 * translate state, a language key and a drawable from ChatResources.
 */
package com.raldarel.kchat.core.model

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import com.raldarel.chatui.ContextHelper
import com.raldarel.chatui.language.LanguageManager
import com.raldarel.chatui.resources.ChatResources

open class MessageContent(val message: MessageInfo) {
    /**
     * Built once; a later change to message.showType does not switch the implementation.
     */
    private val content: Content = Content.Factory.create(message)

    fun getContent(span: Boolean): CharSequence? {
        return content.getContent(span)
    }

    fun markTranslateInvalid() {
        content.markTranslateInvalid()
    }

    fun getTranslateContent(span: Boolean): CharSequence? {
        return content.getTranslateContent(span)
    }

    fun getTranslateTip(): CharSequence? {
        return content.getTranslateTip()
    }

    fun getTranslateStateTip(): CharSequence? {
        // State 1 gives a plain language string, state 2 gives an icon followed by text, and any
        // other state gives null.
        return if (message.translate.state == 1) {
            LanguageManager.getLangKey("AlriTraChat002340")
        } else if (message.translate.state == 2) {
            SpannableStringBuilder().apply {
                val drawable =
                    ChatResources.resources
                        .getDrawable(ContextHelper.appContext, "chatsdk_icon_transalte_tip")
                if (drawable != null) {
                    // ImageSpan draws the drawable at its bounds, so they are set to the intrinsic
                    // size; without a size nothing visible would be drawn.
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    append(" ")
                    // The span covers index 0 to 1, which is exactly the first space, so the icon
                    // replaces that character and the second space separates it from the text.
                    setSpan(
                        ImageSpan(drawable),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(" ")
                }
                // When the drawable is null, the result is just this text with no icon or spaces.
                append(LanguageManager.getLangKey("AlriTraChat002341"))
            }
        } else {
            null
        }
    }

    fun getFloatContent(span: Boolean): CharSequence? {
        return content.getFloatContent(span)
    }

    fun getConversationContent(span: Boolean): CharSequence? {
        return content.getConversationContent(span)
    }

    fun getTitle(span: Boolean): CharSequence? {
        return content.getTitle(span)
    }

    fun getClickTip(span: Boolean): CharSequence? {
        return content.getClickTip(span)
    }

    fun getEndTime(span: Boolean): CharSequence? {
        return null
    }
}
