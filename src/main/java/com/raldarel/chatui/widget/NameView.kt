package com.raldarel.chatui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.text.SpannableStringBuilder
import android.util.AttributeSet

import com.raldarel.chat.common.model.UserExtraInfo
import com.raldarel.chatui.ContextHelper
import com.raldarel.chatui.widget.skin.SkinChatNameBackgroundHelper

import skin.support.widget.SkinCompatTextView

/**
 * Sender name of a message, followed by the sender's title. The name (with its name badges) and
 * the title (text or image spans) come ready-made from UIMessage. Behind the text the view draws
 * the skinnable three-part name background (startBackground, repeatBackground, endBackground).
 */
class NameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SkinCompatTextView(context, attrs, defStyleAttr) {

    // Null while the super constructor runs, which may already call applySkin.
    private var backgroundHelper: SkinChatNameBackgroundHelper? = null

    init {
        val helper = SkinChatNameBackgroundHelper(this)
        helper.loadFromAttributes(context, attrs, defStyleAttr)
        backgroundHelper = helper
    }

    /**
     * An empty title shows the name alone; otherwise one space separates name and title.
     */
    fun setName(name: CharSequence?, title: CharSequence?) {
        val text = SpannableStringBuilder(name ?: "")
        if (!title.isNullOrEmpty()) {
            if (text.isNotEmpty()) {
                text.append(" ")
            }
            text.append(title)
        }
        setText(text)
    }

    override fun onDraw(canvas: Canvas) {
        backgroundHelper?.drawBackground(canvas)
        super.onDraw(canvas)
    }

    override fun applySkin() {
        super.applySkin()
        backgroundHelper?.applySkin()
        invalidate()
    }

    companion object {
        private const val MOD_TYPE_PREFIX = "alritra_chat_ui_mod_type_"

        /**
         * Drawable of the moderator/GM badge for the user's modGMFlag (drawable
         * alritra_chat_ui_mod_type_<flag>), or 0 when the user has no flag or the app has no
         * badge for it.
         */
        @SuppressLint("DiscouragedApi")
        fun getModTypeResource(extra: UserExtraInfo?): Int {
            if (extra == null || extra.modGMFlag <= 0) {
                return 0
            }
            val context = ContextHelper.appContext
            return context.resources.getIdentifier(MOD_TYPE_PREFIX + extra.modGMFlag, "drawable", context.packageName)
        }
    }
}
