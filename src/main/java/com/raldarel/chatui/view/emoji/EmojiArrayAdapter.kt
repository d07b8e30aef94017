/*
 * Builds the cell view for each emoji in a chat or game emoji grid. getView reuses the recycled
 * EmojiImageView when there is one. Otherwise it inflates a new one and wires the adapter's
 * listeners to it. It then binds the emoji and sizes the cell from dimension resources chosen by
 * emoji.type.
 */
package com.raldarel.chatui.view.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import com.raldarel.chat.sdk.R
import com.raldarel.chatui.emoji.model.Emoji
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.view.emoji.listener.OnEmojiClickListener
import com.raldarel.chatui.view.emoji.listener.OnEmojiLongClickListener

class EmojiArrayAdapter(context: Context,
                        emojis: List<Emoji>,
                        listener: OnEmojiClickListener?,
                        longListener: OnEmojiLongClickListener?
) : BaseEmojiArrayAdapter(context, emojis, listener, longListener) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A convertView of any other class counts as absent, so a fresh view is inflated.
        var emojiImageView = convertView as? EmojiImageView
        if (emojiImageView == null) {
            // Inflating with the parent but without attaching gives the view layout params
            // generated by the GridView, which is why the AbsListView.LayoutParams cast below
            // holds.
            emojiImageView = LayoutInflater.from(context).inflate(R.layout.alritra_chat_ui_emoji_adapter_item, parent, false) as EmojiImageView
            // Listeners are set only at inflation; a recycled view keeps the ones it got from this
            // same adapter.
            emojiImageView.setOnEmojiClickListener(listener)
            emojiImageView.setOnEmojiLongClickListener(longListener)
        }
        val emoji = getItem(position)
        // A null item leaves a recycled view showing its previous emoji and size.
        if (emoji != null) {
            emojiImageView.contentDescription = emoji.name
            emojiImageView.setEmoji(emoji)
            val params: AbsListView.LayoutParams = emojiImageView.layoutParams as AbsListView.LayoutParams
            // Item size and padding depend on the emoji type
            when (emoji.type) {
                0 -> {
                    // Here the padding sits inside chatSize, so the image shrinks by
                    // 2 * chatPadding.
                    val chatSize = ChatResources.resources.getDimension(context, R.dimen.alritra_chat_ui_chat_emoji_image_view_chat_size).toInt()
                    val chatPadding = ChatResources.resources.getDimension(context, R.dimen.alritra_chat_ui_chat_emoji_image_view_chat_padding).toInt()
                    // For example, chatSize 48 and chatPadding 6 leave a 36-pixel image inside a
                    // 48-pixel cell.
                    params.width = chatSize
                    params.height = chatSize;
                    emojiImageView.setPadding(chatPadding, chatPadding, chatPadding, chatPadding)
                }
                // Type 1 takes a square cell of the big-emoji size and sets no padding of its own.
                1 -> {
                    val width = ChatResources.resources.getDimension(context, R.dimen.alritra_chat_ui_chat_big_emoji_image_view_chat_size).toInt()
                    params.width = width;
                    params.height = width;
                }
                else -> {
                    val gameSize = ChatResources.resources.getDimension(context, R.dimen.alritra_chat_ui_chat_emoji_image_view_game_size).toInt()
                    val gamePadding = ChatResources.resources.getDimension(context, R.dimen.alritra_chat_ui_chat_emoji_image_view_game_padding).toInt()
                    // The padding is added to the cell size so the image keeps gameSize pixels. For
                    // example, gameSize 40 and gamePadding 6 give a 52-pixel cell.
                    params.width = gameSize + 2 * gamePadding
                    params.height = gameSize + 2 * gamePadding
                    emojiImageView.setPadding(gamePadding, gamePadding, gamePadding, gamePadding)
                }
            }
            // Assigning the params back makes the view request a new layout with the changed size.
            emojiImageView.layoutParams = params
        }
        return emojiImageView
    }
}
