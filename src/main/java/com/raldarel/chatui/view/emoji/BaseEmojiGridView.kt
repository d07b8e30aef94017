/*
 * Base grid for one emoji group, with a factory that picks the grid and adapter subclasses from
 * the group's type. The factory stores the adapter in emojiArrayAdapter as well as setting it as
 * the GridView adapter. Callers can then reach the typed adapter for updateEmojis or
 * notifyDataSetChanged without casting.
 */
package com.raldarel.chatui.view.emoji

import android.content.Context
import android.widget.GridView

import com.raldarel.chatui.emoji.model.EmojiGroup
import com.raldarel.chatui.view.emoji.listener.OnEmojiClickListener
import com.raldarel.chatui.view.emoji.listener.OnEmojiLongClickListener

open class BaseEmojiGridView(context: Context) : GridView(context) {

    /**
     * Set only by Factory.create; stays null on a grid built directly through a constructor.
     */
    var emojiArrayAdapter: BaseEmojiArrayAdapter? = null

    object Factory {

        fun create(context: Context,
                   emojiGroup: EmojiGroup,
                   onEmojiClickListener: OnEmojiClickListener?,
                   onEmojiLongClickListener: OnEmojiLongClickListener?): BaseEmojiGridView {
            // Groups of type 6 are shown with the GIF grid and adapter
            val gridView: BaseEmojiGridView = if (emojiGroup.type == 6) {
                GifGridView(context, emojiGroup.columnCount, emojiGroup.type)
            } else {
                EmojiGridView(context, emojiGroup.columnCount, emojiGroup.type)
            }
            val adapter: BaseEmojiArrayAdapter = if (emojiGroup.type == 6) {
                GifArrayAdapter(context, emojiGroup.emojis, onEmojiClickListener, onEmojiLongClickListener)
            } else {
                EmojiArrayAdapter(context, emojiGroup.emojis, onEmojiClickListener, onEmojiLongClickListener)
            }
            gridView.emojiArrayAdapter = adapter
            gridView.adapter = adapter
            return gridView;
        }
    }
}
