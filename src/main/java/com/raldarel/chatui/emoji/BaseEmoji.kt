/*
 * Adapts an emoji entry and its group into the Emoji model, computing the group id and file once
 * at construction.
 */
package com.raldarel.chatui.emoji

import com.raldarel.chatui.emoji.model.Emoji

abstract class BaseEmoji(
        val entry: EmojiEntry,
        val group: EmojiGroupEntry,
        val remote: Boolean
) : Emoji {
    private val emojiGroupId: String = group.getId(remote)
    override fun getGroupId(): String = emojiGroupId
    private val emojiFile: EmojiFile = EmojiFile.Factory.create(group, entry, remote)

    override fun getId(): String
        = entry.name

    override fun getName(): String
        = entry.name

    override fun getType(): Int
        = group.type

    /**
     * Only group type 0 counts as supporting input; any other type returns false.
     */
    override fun isSupportInput(): Boolean
        = group.type == 0

    override fun isRemote(): Boolean
        = remote

    override fun getFile(): EmojiFile
        = emojiFile
}
