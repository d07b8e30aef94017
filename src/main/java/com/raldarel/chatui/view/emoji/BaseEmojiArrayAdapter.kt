/*
 * Keeps the emoji list behind a grid and holds the click and long-click listeners that subclasses
 * attach to each cell.
 */
package com.raldarel.chatui.view.emoji

import android.content.Context
import android.widget.ArrayAdapter

import com.raldarel.chatui.emoji.model.Emoji
import com.raldarel.chatui.view.emoji.listener.OnEmojiClickListener
import com.raldarel.chatui.view.emoji.listener.OnEmojiLongClickListener

open class BaseEmojiArrayAdapter(context: Context,
                                 emojis: List<Emoji>,
                                 val listener: OnEmojiClickListener?,
                                 val longListener: OnEmojiLongClickListener?
) : ArrayAdapter<Emoji>(context, 0, emojis) {

    /**
     * Replaces the whole list; clear runs first, so a null argument throws at the !! with the
     * adapter already emptied.
     */
    fun updateEmojis(emojis: Collection<Emoji>?) {
        clear()
        addAll(emojis!!)
        notifyDataSetChanged()
    }
}
