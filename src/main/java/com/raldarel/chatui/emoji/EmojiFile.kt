/*
 * Describes where an emoji or group file lives and its download state, with a factory choosing
 * remote or local path types.
 */
package com.raldarel.chatui.emoji

interface EmojiFile {
    val parent: String
    val name: String
    val path: String
    var progress: Int
    val url: String
    val isDownload: Boolean
    val isRemote: Boolean

    fun updateDownload()

    object Factory {
        // Builds per-entry files; the two-argument overload below builds the file for a whole
        // group.
        fun create(group: EmojiGroupEntry, entry: EmojiEntry, remote: Boolean): EmojiFile =
                if (remote) RemoteEmojiPath(group, entry) else LocalEmojiPath(group, entry)

        fun create(group: EmojiGroupEntry, remote: Boolean): EmojiFile =
                if (remote) RemoteEmojiGroupPath(group) else LocalEmojiPath(group)
    }
}
