/*
 * Sets the column count, column width and padding for an emoji grid in its constructor. A positive
 * columnCount wins and uses the centered game column width; otherwise type chooses the layout.
 */
package com.raldarel.chatui.view.emoji

import android.content.Context
import android.view.Gravity

import com.raldarel.chat.sdk.R

open class EmojiGridView(context: Context,
                         columnCount: Int,
                         type: Int) : BaseEmojiGridView(context) {

    init {
        if (columnCount > 0) {
            columnWidth = resources.getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_emoji_grid_view_game_column_width)
            gravity = Gravity.CENTER
            numColumns = columnCount
        } else {
            // For example, type 1 gives 5 big-width columns, type 0 gives 7 chat-width columns,
            // and any other type gives 7 chat-width columns with no top padding.
            var width = 0
            if (type == 1) {
                width = resources.getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_big_emoji_grid_view_chat_column_width)
            } else {
                width = resources.getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_emoji_grid_view_chat_column_width)
            }

            val horizontal = resources.getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_emoji_grid_view_horizontal)
            val vertical = resources.getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_emoji_grid_view_spacing)
            when (type) {
                1 -> {
                    setPadding(horizontal, vertical, horizontal, 0)
                    columnWidth = width
                    numColumns = 5
                }
                0 -> {
                    setPadding(horizontal, vertical, horizontal, 0)
                    columnWidth = width
                    numColumns = 7
                }
                else -> {
                    setPadding(horizontal, 0, horizontal, 0)
                    columnWidth = width
                    numColumns = 7
                }
            }
        }
        // With clipToPadding off, rows scroll through the padded edges instead of being cut at
        // them.
        clipToPadding = false
        isVerticalScrollBarEnabled = false
    }

}
