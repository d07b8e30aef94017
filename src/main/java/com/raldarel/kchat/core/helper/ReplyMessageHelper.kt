/*
 * Decides how a replied-to message is shown: isText says whether it renders as plain text, and
 * setImage loads a like icon, an emoji or a photo into an ImageView for the other cases. Both test
 * the type codes, isOnlyEmojis and isLike, so they overlap.
 */
package com.raldarel.kchat.core.helper

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.raldarel.chatui.emoji.EmojiManager
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.kchat.core.config.SwitchManager
import com.raldarel.kchat.core.model.IMessage

object ReplyMessageHelper {
    fun isText(message: IMessage?): Boolean {
        // 空 reply 是文本类型
        if (message == null) return true
        // Example: type 9 gives false at once, and type 1 with isOnlyEmojis gives false. Any other
        // type 1 message is text unless the bigger-emoji switch is on and isLike is set.
        if (message.type != 5 && message.type != 10 && message.type != 9 && message.type != 2) {
            return if (message.isOnlyEmojis) {
                false
            } else {
                !SwitchManager.get().isShowBiggerEmoji || !message.isLike
            }
        }
        return false
    }

    fun setImage(imageView: ImageView?, message: IMessage?) {
        if (imageView == null) return
        if (message == null) {
            imageView.visibility = View.GONE
        } else {
            if (message.isLike) {
                imageView.setImageDrawable(
                    ChatResources.resources
                        .getDrawable(imageView.context, "chat_icon_fabulous_2")
                )
            } else if (message.isOnlyEmojis || message.type == 5 || message.type == 10
                || message.type == 2 || message.type == 9
            ) {
                // An emoji matched by the content text takes priority over the photo URL; with
                // neither, this throws rather than hiding the view.
                val emoji = EmojiManager.getInstance().findEmoji(message.message.content)
                val photoInfo = message.message.appExtra.photoInfo
                if (emoji != null) {
                    Glide.with(imageView.context).load(emoji.file)
                        .into(imageView)
                } else if (photoInfo != null) {
                    Glide.with(imageView.context).load(photoInfo.photoUrl)
                        .into(imageView)
                } else {
                    throw NullPointerException("Emoji Photo is null!")
                }
            }
            // Reached for every non-null message, including text ones that load no image.
            imageView.visibility = View.VISIBLE
        }
    }
}
