/*
 * Applies a skinnable text size and text color to a MarqueeTextView. loadFromAttributes reads both
 * resource ids and applies them at once. Each later applySkin reloads them from ChatResources, so
 * a skin change updates the text. An id left at 0 leaves that property as the view already has it.
 */
package com.raldarel.chatui.widget.skin

import android.content.Context
import android.util.AttributeSet
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.widget.MarqueeTextView
import skin.support.widget.SkinCompatHelper

internal class SkinMarqueeTextViewHelper(val view: MarqueeTextView) : SkinCompatHelper() {
    private var textSizeResId = 0
    private var textColorResId = 0
    fun loadFromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView, defStyleAttr, 0)
        try {
            if (a.hasValue(R.styleable.MarqueeTextView_textColor)) {
                textColorResId = a.getResourceId(R.styleable.MarqueeTextView_textColor, 0)
            }
            if (a.hasValue(R.styleable.MarqueeTextView_textSize)) {
                textSizeResId = a.getResourceId(R.styleable.MarqueeTextView_textSize, 0)
            }
        } finally {
            a.recycle()
        }
        applySkin()
    }

    override fun applySkin() {
        // Size is applied before color, and each one is skipped on its own when its checked id is
        // 0.
        textSizeResId = checkResourceId(textSizeResId)
        if (textSizeResId != 0) {
            val textSize = ChatResources.resources.getDimension(
                view.context, textSizeResId
            )
            view.setTextSize(textSize)
        }
        textColorResId = checkResourceId(textColorResId)
        if (textColorResId != 0) {
            // A color state list is loaded instead of a single color, so colors that differ by
            // view state carry over with the skin.
            val color = ChatResources.resources.getColorStateList(
                view.context, textColorResId
            )
            view.setTextColor(color)
        }
    }

    companion object {
        const val TAG = "SkinMarqueeTextViewHelper"
    }
}
