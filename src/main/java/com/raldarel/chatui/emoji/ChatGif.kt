/*
 * GIF emoji whose id is the bare entry name for any group type; download does nothing.
 */
package com.raldarel.chatui.emoji

class ChatGif(entry: EmojiEntry, group: EmojiGroupEntry, remote: Boolean) :
        BaseEmoji(entry, group, remote) {
    override fun getId(): String
        = entry.name

    override fun download() {
    }

    companion object {
        const val TAG = "ChatGif"
    }
}
