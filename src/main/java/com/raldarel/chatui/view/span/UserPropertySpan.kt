/*
 * Builds and caches a styled user title from a `UserProperty`. Each `getUserTitle` call first
 * compares the given property with the stored one by expiry and `hashCode`. If they differ, it
 * stores the new one and invalidates the `CharSequenceCache`. The title is rebuilt only when that
 * cache is invalid, which also happens when the language changes. Text entries may carry colors,
 * and image entries become inline `ImageSpan`s. `userTitleExpireTime` reports the milliseconds
 * left before the stored property expires.
 */
package com.raldarel.chatui.view.span

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.ContextHelper
import com.raldarel.chatui.language.LanguageManager
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.kchat.core.manager.TimeManager
import com.raldarel.kchat.core.model.UserProperty

class UserPropertySpan {
    private var property: UserProperty? = null
    private var propertyHashcode = 0
    private val spanCache = CharSequenceCache()

    /**
     * A null or expired property is stored again on every call, which invalidates the cache each
     * time. An unchanged, live property keeps the cached title.
     */
    private fun checkValid(newProperty: UserProperty?) {
        if (isExpire(newProperty)) {
            this.setUserPropertyInternal(newProperty)
        } else if (newProperty == null || newProperty.hashCode() != this.propertyHashcode) {
            this.setUserPropertyInternal(newProperty)
        }
    }

    /**
     * A null property counts as expired, and an `expireTime` of -1 never expires. The check works
     * in whole seconds, so expire 5_400 ms and now 5_900 ms both become 5, and 5 <= 5 counts as
     * expired.
     */
    private fun isExpire(property: UserProperty?): Boolean {
        if (property == null) {
            return true
        } else if (property.expireTime == -1L) {
            return false
        } else {
            val expireTime = property.expireTime / 1000L
            val currentServerTimeMS = TimeManager.instance.currentServerTimeMS / 1000L
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(
                    TAG,
                    "isExpire userId: " + property.userId + ", expireTime: " + expireTime + ", currentServerTime: " + currentServerTimeMS
                )
            }

            return expireTime <= currentServerTimeMS
        }
    }

    private fun setUserPropertyInternal(property: UserProperty?) {
        this.property = property
        this.propertyHashcode = property?.hashCode() ?: 0
        this.spanCache.markInvalid()
    }

    /**
     * `checkValid` must run first, so that a changed property invalidates the cache before it is
     * read.
     */
    fun getUserTitle(newProperty: UserProperty?): CharSequence? {
        this.checkValid(newProperty)
        if (this.spanCache.isInvalid) {
            this.spanCache.updateCache(this.userTitleInternal)
        }

        return this.spanCache.cache
    }

    /**
     * Example: expire 10_000 and now 7_500 give 2_500. A never-expiring property with -1 is below
     * the current time, so it also reports 0.
     */
    val userTitleExpireTime: Long
        get() = if (this.property == null) {
            0L
        } else {
            val expireTime = this.property!!.expireTime
            val currentServerTime = TimeManager.instance.currentServerTimeMS
            if(expireTime > currentServerTime) expireTime - currentServerTime else 0L
        }

    /**
     * Returns null when there is no property, it has expired or it has no title. Returns an empty
     * string when the title list is null or empty.
     */
    private val userTitleInternal: CharSequence?
        get() {
            if (this.property == null) {
                return null
            } else if (isExpire(this.property)) {
                return null
            } else if (this.property!!.title == null) {
                return null
            } else {
                val titleList = this.property!!.title?.titles ?: return ""
                if (titleList.isEmpty()) {
                    return ""
                } else {
                    val spannable = SpannableStringBuilder("")
                    // Types 1 and 2 add text, and type 3 adds an image. Any other type, or an
                    // empty value, adds nothing.
                    for (title in titleList) {
                        // Types 1 and 2 are text, type 3 is an image resource
                        if (title.type != 1 && title.type != 2) {
                            if (title.type == 3 && !TextUtils.isEmpty(title.value)) {
                                val start = spannable.length
                                val drawable = ChatResources.resources
                                    .getDrawable(ContextHelper.appContext, title.value)
                                if (drawable != null) {
                                    // `ImageSpan` draws the drawable at its bounds, so they are
                                    // set to the intrinsic size; without them the image would have
                                    // no area.
                                    drawable.setBounds(
                                        0,
                                        0,
                                        drawable.intrinsicWidth,
                                        drawable.intrinsicHeight
                                    )
                                    // A single space is appended as a placeholder, and the image
                                    // span covers only it. For example, at length 4 the span runs
                                    // from 4 to 5.
                                    spannable.append(" ")
                                    val imageSpan = ImageSpan(drawable)
                                    spannable.setSpan(
                                        imageSpan,
                                        start,
                                        start + 1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        } else if (!TextUtils.isEmpty(title.value)) {
                            val textStart = spannable.length
                            // The text is resolved from the value and its type, and a null result
                            // skips the entry entirely.
                            val text = LanguageManager.getTextByType(title.value, title.type) ?: continue
                            if (text.isNotEmpty()) {
                                spannable.append(text)
                                if (!TextUtils.isEmpty(title.color)) {
                                    // `Color.parseColor` throws on a string it cannot parse; the
                                    // catch keeps the text, just without color.
                                    try {
                                        val color = Color.parseColor(title.color)
                                        val foregroundColorSpan = ForegroundColorSpan(color)
                                        // The color span covers exactly the text just appended and
                                        // does not spread to later entries.
                                        spannable.setSpan(
                                            foregroundColorSpan,
                                            textStart,
                                            textStart + text.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                        }
                    }
                    return spannable
                }
            }
        }

    companion object {
        const val TAG = "UserPropertySpan"
    }
}
