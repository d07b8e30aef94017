/*
 * Builds the cells of a GIF group's grid. Each cell is a GifImageView that is inflated once and
 * then recycled, given its emoji and sized in pixels. The size comes from the chat dimensions or
 * the game dimensions, depending on whether the parent is a GifGridView using the game layout.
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

/**
 * Adapter of a GIF group: one GifImageView cell per GIF, sized with the chat dimensions, or with
 * the game dimensions when the grid uses the group's own column count.
 */
class GifArrayAdapter(context: Context,
                      emojis: List<Emoji>,
                      listener: OnEmojiClickListener?,
                      longListener: OnEmojiLongClickListener?
) : BaseEmojiArrayAdapter(context, emojis, listener, longListener) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only when it is a GifImageView. Listeners are attached only at
        // inflation, so a recycled cell keeps the ones it was given then.
        var gifImageView = convertView as? GifImageView
        if (gifImageView == null) {
            gifImageView = LayoutInflater.from(context).inflate(R.layout.alritra_chat_ui_gif_adapter_item, parent, false) as GifImageView
            gifImageView.setOnEmojiClickListener(listener)
            gifImageView.setOnEmojiLongClickListener(longListener)
        }
        val emoji = getItem(position)
        // A null item leaves the cell as it was, so a recycled cell keeps its old emoji.
        if (emoji != null) {
            gifImageView.contentDescription = emoji.name
            gifImageView.setEmoji(emoji)
            // Params of any other type are replaced; the 0 by 0 starting size is overwritten
            // below.
            val params = gifImageView.layoutParams as? AbsListView.LayoutParams
                ?: AbsListView.LayoutParams(0, 0)
            // Any parent that is not a GifGridView with the game layout, including other grids,
            // gets the chat sizes.
            val chat = (parent as? GifGridView)?.isGameLayout != true
            val size = ChatResources.resources.getDimension(context,
                if (chat) R.dimen.alritra_chat_ui_chat_gif_image_view_chat_size else R.dimen.alritra_chat_ui_chat_gif_image_view_game_size).toInt()
            val padding = ChatResources.resources.getDimension(context,
                if (chat) R.dimen.alritra_chat_ui_chat_gif_image_view_chat_padding else R.dimen.alritra_chat_ui_chat_gif_image_view_game_padding).toInt()
            // The padding is inside the cell, so the GIF itself is size - 2 * padding wide.
            params.width = size
            params.height = size
            gifImageView.setPadding(padding, padding, padding, padding)
            gifImageView.layoutParams = params
        }
        return gifImageView
    }
}
