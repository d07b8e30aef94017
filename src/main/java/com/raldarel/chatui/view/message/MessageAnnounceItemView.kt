/*
 * Shows an announcement row with an icon box on the left and a scrolling text strip on the right.
 * After inflation the child views are looked up by id and the text gets a custom font.
 * `setMessage` then sets each child's background or image by resource name through `ChatResources`
 * and starts the marquee. If `setMessage` runs before inflation has finished, the fields are still
 * null and every update is skipped.
 */
package com.raldarel.chatui.view.message

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.font.TypeFaceHelper
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.viewmodel.UIMessage
import com.raldarel.chatui.widget.MarqueeTextView

class MessageAnnounceItemView : LinearLayout {
    private var iconContainerView: FrameLayout? = null
    private var iconView: ImageView? = null
    private var contentView: MarqueeTextView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)


    /**
     * Child views exist only once inflation is done, so the lookups happen here and not in the
     * constructors.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    private fun initView() {
        iconContainerView =
            findViewById(R.id.alritra_chat_ui_chat_message_union_notice_icon_container)
        iconView = findViewById(R.id.alritra_chat_ui_chat_message_union_notice_icon)
        contentView = findViewById(R.id.alritra_chat_ui_chat_message_union_notice_content)
        TypeFaceHelper.setTypeface(contentView?.textView, "fonts/ERASDEMI.TTF")
    }

    /**
     * A null message returns at once and leaves whatever the views showed before.
     */
    fun setMessage(message: UIMessage?) {
        if (message == null) {
            return
        }

        iconContainerView?.let {
            val drawable =
                ChatResources.resources.getDrawable(it.context, ICON_CONTAINER_BACKGROUND)
            it.background = drawable
        }

        iconView?.let {
            val drawable = ChatResources.resources
                .getDrawable(it.context, DRAWABLE_PREFIX + message.channelType)
            it.setImageDrawable(drawable)
        }

        contentView?.let {
            val drawable = ChatResources.resources.getDrawable(it.context, CONTENT_BACKGROUND)
            it.background = drawable
            // The text is left empty when the message's `message` field is null; otherwise it is
            // the content's `getContent(true)` output.
            it.setText(if (message.message == null) "" else message.content.getContent(true))
            // The marquee is enabled and started only after the new text is set, so the scroll
            // runs over the current text.
            it.setMarqueeEnable(true)
            it.startMarquee()
        }
    }

    companion object {
        const val ICON_CONTAINER_BACKGROUND = "chatsdk_background_notice_message_left"
        const val DRAWABLE_PREFIX = "chatsdk_icon_notice_message_"
        const val CONTENT_BACKGROUND = "chatsdk_background_notice_message_right"
    }
}
