/*
 * Wraps an emoji list and its group entry as an EmojiGroup that is free (price 0) and never
 * expires, with its id and file resolved once at construction.
 */
package com.raldarel.chatui.emoji

import com.raldarel.chatui.emoji.model.Emoji
import com.raldarel.chatui.emoji.model.EmojiGroup

abstract class BaseEmojiGroup(
        val emojiList: List<Emoji>,
        val group: EmojiGroupEntry,
        val remote: Boolean = false
) : EmojiGroup {
    private val groupId: String = group.getId(remote)
    override fun getId(): String = groupId
    private val emojiFile: EmojiFile = EmojiFile.Factory.create(group, remote)

    override fun isRemote(): Boolean
        = remote

    override fun getPrice(): Int
        = 0

    override fun isExpired(): Boolean
        = false

    override fun getEmojis(): List<Emoji>
        = emojiList

    override fun getFile(): EmojiFile
        = emojiFile

    /**
     * A zero or negative column count from the entry falls back to 8 columns, so columnCount 0
     * gives 8.
     */
    override fun getColumnCount(): Int
        = if (group.columnCount <= 0) 8 else group.columnCount

    override fun getType(): Int
        = group.type
}
