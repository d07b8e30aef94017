/*
 * GIF group that redeclares the base column rule: a non-positive column count from the entry
 * becomes 8.
 */
package com.raldarel.chatui.emoji

import com.raldarel.chatui.emoji.model.Emoji

class ChatGifGroup(
        emojiList: List<Emoji>,
        group: EmojiGroupEntry,
        remote: Boolean = false
) : BaseEmojiGroup(emojiList, group, remote) {

    override fun getColumnCount(): Int
        = if (group.columnCount <= 0) 8 else group.columnCount
}
