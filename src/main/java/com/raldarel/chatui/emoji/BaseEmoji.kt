package com.raldarel.chatui.emoji

import com.raldarel.chatui.emoji.model.Emoji

/**
 * Common emoji backed by an entry and its group; the remote flag decides where its file resolves.
 */
abstract class BaseEmoji(
        val entry: EmojiEntry,
        val group: EmojiGroupEntry,
        val remote: Boolean
) : Emoji {
    override val groupId: String = getId(group, remote)
    /**
     * remote selects RemoteEmojiPath or LocalEmojiPath; built once and returned by file.
     */
    private val emojiFile: EmojiFile = EmojiFile.Factory.create(group, entry, remote)

    override val id: String
        get() = entry.name

    override val name: String
        get() = entry.name

    override val type: Int
        get() = group.type

    /**
     * Only type-0 groups accept typed input.
     */
    override val isSupportInput: Boolean
        get() = group.type == 0

    override val isRemote: Boolean
        get() = remote

    override val file: EmojiFile
        get() = emojiFile
}
