/*
 * Shows a game-invite card as a `MessageItemView` subclass. It has an image, a title, a body and a
 * tip line, and the three text views get a custom font at inflation. `setMessageContent` reads
 * `mUIMessage`, sends clicks on the content container to the shared click listener and fills the
 * views. Only the image comes from the invite data; the three texts come from the message content.
 */
package com.raldarel.chatui.view.message

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.font.TypeFaceHelper
import com.raldarel.chatui.resources.ChatResources

class MessageInviteItemView : MessageItemView {
    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var tipView: TextView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    private fun initView() {
        imageView = findViewById(R.id.alritra_chat_ui_chat_message_invite_image)
        titleView = findViewById(R.id.alritra_chat_ui_chat_message_invite_title)
        contentView = findViewById(R.id.alritra_chat_ui_chat_message_invite_content)
        tipView = findViewById(R.id.alritra_chat_ui_chat_message_invite_tip)

        TypeFaceHelper.setTypeface(titleView, "fonts/ERASDEMI.TTF")
        TypeFaceHelper.setTypeface(contentView, "fonts/ERASDEMI.TTF")
        TypeFaceHelper.setTypeface(tipView, "fonts/ERASDEMI.TTF")
    }

    override fun setMessageContent() {
        if (mUIMessage == null)
            return

        // The listener is attached before the invite check, so the card stays clickable even when
        // it shows no invite.
        mContentContainer?.setOnClickListener(mOnClickListener)

        // Without invite data, all four views are cleared so that nothing from a message shown
        // earlier in this view remains.
        if (mUIMessage.appExtra == null || mUIMessage.appExtra.gameInvite == null) {
            imageView?.setImageDrawable(null)
            titleView?.text = null
            contentView?.text = null
            tipView?.text = null
            return
        }

        if (mUIMessage.appExtra.gameInvite?.backgroundImage != null) {
            // The background image is looked up by its `text` value as a drawable resource name.
            val imageName = mUIMessage.appExtra.gameInvite?.backgroundImage?.text
            val drawable = ChatResources.resources.getDrawable(context, imageName)
            imageView?.setImageDrawable(drawable)
        } else {
            // The image is cleared explicitly so an earlier message's picture is not kept.
            imageView?.setImageDrawable(null)
        }
        titleView?.text = mUIMessage.content.getTitle(false)
        contentView?.text = mUIMessage.content.getContent(true)
        tipView?.text = mUIMessage.content.getClickTip(false)
    }
}
