/*
 * Chat emoji model with a no-op download and an id that depends on the group type.
 */
package com.raldarel.chatui.emoji

class ChatEmoji(entry: EmojiEntry, group: EmojiGroupEntry, remote: Boolean):
        BaseEmoji(entry, group, remote) {
    /**
     * With type 0, the name smile yields the id [smile].
     */
    override fun getId(): String
        = if (getType() == 0) "[${entry.name}]" else entry.name

    override fun download() {
    }

    companion object {
        const val TAG = "ChatEmoji"
    }
}
