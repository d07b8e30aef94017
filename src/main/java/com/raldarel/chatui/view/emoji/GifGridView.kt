package com.raldarel.chatui.view.emoji

import android.content.Context
import android.view.Gravity

import com.raldarel.chat.sdk.R

/**
 * Grid of a GIF group: fewer, wider columns than the emoji grid. A group with its own column
 * count uses it with the game column width; otherwise 4 columns of the chat width.
 */
open class GifGridView(context: Context,
                       columnCount: Int,
                       type: Int) : BaseEmojiGridView(context) {

    /**
     * True when the group sets its own column count: cells then take the game sizes.
     */
    val isGameLayout: Boolean = columnCount > 0

    init {
        val horizontal = resources.getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_gif_grid_view_horizontal)
        val spacing = resources.getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_gif_grid_view_spacing)
        if (columnCount > 0) {
            columnWidth = resources.getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_gif_grid_view_game_column_width)
            numColumns = columnCount
        } else {
            columnWidth = resources.getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_gif_grid_view_chat_column_width)
            numColumns = DEFAULT_COLUMNS
        }
        gravity = Gravity.CENTER
        stretchMode = STRETCH_SPACING
        verticalSpacing = spacing
        setPadding(horizontal, spacing, horizontal, spacing)
        clipToPadding = false
        isVerticalScrollBarEnabled = false
    }

    companion object {
        private const val DEFAULT_COLUMNS = 4
    }
}
