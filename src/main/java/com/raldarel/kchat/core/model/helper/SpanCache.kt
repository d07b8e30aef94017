/*
 * Lazily builds and caches a message's display text and its styled form. Subclasses override
 * initCache to call updateCache and may add SpanInfo entries to spanList. getCharSequence rebuilds
 * through reset and then initCache when the text was never built, or when language-dependent text
 * was built under another language. It builds the styled copy only on first request. getSpan turns
 * each SpanInfo into an Android span chosen by its subclass type.
 */
package com.raldarel.kchat.core.model.helper

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.Pair
import com.raldarel.chat.log.SDKLog
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.ContextHelper
import com.raldarel.chatui.language.LanguageManager
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.view.span.MentionSpan
import com.raldarel.chatui.view.span.MessageClickSpan
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo

abstract class SpanCache (val receive: Boolean=false) {

    /**
     * Plain text set by updateCache; it stays null when a subclass sets no text.
     */
    protected var cache: CharSequence? = null

    /**
     * Styled copy built from cache and spanList; null until requested and after reset.
     */
    private var spanCache: CharSequence? = null

    protected var spanList: MutableList<SpanInfo> = ArrayList()

    protected var init=false

    /**
     * Hash of the language in effect when cache was built; 0 when the text is not
     * language-dependent or the language is null.
     */
    private var cacheLangHashcode = 0

    private var dependLang=false

    /**
     * Compares the current language's hash with the one stored by updateCache. Text built with
     * dependLang false never goes stale once init is set.
     */
    protected fun isInvalid(): Boolean {
        if (!init) {
            return true
        }
        if (!dependLang) {
            return false
        }
        val language = LanguageManager.getInstance().getLanguage()
        val langHashcode = language?.hashCode() ?: 0
        return langHashcode != cacheLangHashcode
    }

    /**
     * Also clears spanList, so subclasses must add their spans again inside initCache on every
     * rebuild.
     */
    open fun reset() {
        cache = null
        spanCache = null
        spanList.clear()
        cacheLangHashcode = 0
        dependLang=false
        init=false
    }

    /**
     * Subclasses set the text through updateCache; this base version leaves cache null.
     */
    protected open fun initCache(){

    }

    /**
     * Does not set init; getCharSequence sets it after initCache returns.
     */
    fun updateCache(cache: CharSequence?,dependLang:Boolean){
        this.cache=cache
        this.dependLang=dependLang
        if(dependLang){
            val language = LanguageManager.getInstance().getLanguage()
            val langHashcode = language?.hashCode() ?: 0
            cacheLangHashcode = langHashcode
        } else {
            cacheLangHashcode = 0
        }
    }

    /**
     * span false returns the plain text. span true returns the styled copy, which is built once
     * and reused until the next rebuild.
     */
    fun getCharSequence(span:Boolean=false): CharSequence? {
        if(!init||isInvalid()){
            reset()
            initCache()
            init=true
        }
        return if(span){
            if (spanCache == null) {
                spanCache = getSpan(cache, spanList,receive)
            }
            spanCache
        } else {
            cache
        }
    }

    /**
     * Null or empty text gives an empty SpannableString, and an empty span list returns the text
     * unstyled. SpanInfo types not handled below are ignored.
     */
    protected fun getSpan(text: CharSequence?, spans: List<SpanInfo?>?, receive: Boolean,mentionFrom:Int=0): CharSequence {
        if (TextUtils.isEmpty(text)) {
            return SpannableString("")
        }
        if (spans.isNullOrEmpty()) {
            return text!!
        }
        val builder= SpannableStringBuilder(text)
        for (span in spans) {
            if (span is TextColorSpanInfo) {
                setSpan(builder, span.start, span.end, span.textColor, null)
            } else if(span is ContentClickSpanInfo){
                // extra must be an android.util.Pair of a click parameter and a number; the number
                // is converted to a long id.
                val extra=span.extra as Pair<String,Number>
                buildClickSpan(builder, span.start, span.end, extra.first, extra.second.toLong())
            } else if (span is MentionSpanInfo) {
                val mentionColor = getMentionColor(receive, mentionFrom)
                // 0 means mentionFrom has no color, so this mention is left unstyled.
                if (mentionColor == 0) {
                    continue
                }
                // INCLUSIVE_EXCLUSIVE lets text inserted at the mention's start join the span.
                builder.setSpan(
                    MentionSpan(ContextHelper.appContext, span.extra as MentionUserInfo?, mentionColor),
                    span.start,
                    span.end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else if(span is ImageSpanInfo){
                val drawable=ChatResources.resources.getDrawable(
                    ContextHelper.appContext,
                    span.imageName
                )
                // An image whose drawable is not found is skipped, and its text stays visible.
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    builder.setSpan(ImageSpan(drawable), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return builder
    }

    /**
     * Returns a color resource id: mentionFrom 0 chooses by receive, 2 gives the float color, and
     * any other value gives 0. getCharSequence always passes the default 0.
     */
    private fun getMentionColor(receive: Boolean, mentionFrom: Int): Int {
        var color = 0
        when (mentionFrom) {
            0 -> color =
                if (receive) R.color.alritra_chat_ui_message_receive_at_friend_color else R.color.white
            2 -> color = R.color.alritra_chat_ui_float_message_color
        }
        return color
    }

    /**
     * Called here only with a null background, so only the foreground branch runs. An unparsable
     * text color is logged and skipped.
     */
    private fun setSpan(builder: SpannableStringBuilder, start: Int, end: Int, textColor: String?, backgroundColor: String?) {
        if (!TextUtils.isEmpty(backgroundColor)) {
            try {
                val color = Color.parseColor(backgroundColor)
                builder.setSpan(
                    BackgroundColorSpan(color),
                    start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            } catch (e: Exception) {
                SDKLog.e(TAG, "setBackgroundColorSpan err:", e)
            }
        }
        if (!TextUtils.isEmpty(textColor)) {
            try {
                val color = Color.parseColor(textColor)
                builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: IllegalArgumentException) {
                SDKLog.e(TAG, "setForegroundColorSpan err:", e)
            }
        }
    }

    private fun buildClickSpan(
        builder: SpannableStringBuilder, start: Int, end: Int, clickParam: String?,
        fromServerId: Long
    ) {
        // A null or empty click parameter adds no span.
        if (!clickParam.isNullOrEmpty()) {
            builder.setSpan(
                MessageClickSpan(clickParam, fromServerId),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object{
        private const val TAG = "SpanCache"
    }
}
