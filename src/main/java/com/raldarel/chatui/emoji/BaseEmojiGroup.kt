package com.raldarel.chatui.emoji

import com.raldarel.chatui.emoji.model.Emoji
import com.raldarel.chatui.emoji.model.EmojiGroup

abstract class BaseEmojiGroup(
        val emojiList: List<Emoji>,
        val group: EmojiGroupEntry,
        val remote: Boolean = false
) : EmojiGroup {
    /**
     * Matches the groupId of its emojis, since both come from getId(group, remote).
     */
    override val id: String = getId(group, remote)
    private val emojiFile: EmojiFile = EmojiFile.Factory.create(group, remote)

    override val isRemote: Boolean
        get() = remote

    override val price: Int
        get() = 0

    override val isExpired: Boolean
        get() = false

    override val emojis: List<Emoji>
        get() = emojiList

    override val file: EmojiFile
        get() = emojiFile

    /**
     * A non-positive columnCount falls back to 8, so 0 or -1 gives 8 columns.
     */
    override val columnCount: Int
        get() = if (group.columnCount <= 0) 8 else group.columnCount

    override val type: Int
        get() = group.type
}
