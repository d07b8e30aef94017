/*
 * Builds local emoji groups from a bundled resource, with the remote flag false for every emoji
 * and group. loadFromResource parses the resource as a list of group entries, then each group's
 * entries become Emoji objects and are wrapped by the EmojiGroup factory. Any exception ends the
 * whole loop and is only logged when debug logging is on, so the caller gets the groups built so
 * far, possibly none.
 */
package com.raldarel.chatui.emoji.impl

import com.google.gson.reflect.TypeToken
import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.emoji.EmojiEntry
import com.raldarel.chatui.emoji.EmojiGroupEntry
import com.raldarel.chatui.emoji.model.Emoji
import com.raldarel.chatui.emoji.model.EmojiGroup

class ChatEmojiProvider(resName: String) : BaseEmojiProvider(resName) {
    companion object {
        private const val TAG = "ChatEmojiProvider"
    }

    override fun getEmojis(): List<EmojiGroup> {
        val result = mutableListOf<EmojiGroup>()
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson yields
            // EmojiGroupEntry items instead of untyped maps.
            var type = object : TypeToken<ArrayList<EmojiGroupEntry>>() {}.type
            var originEmojis: ArrayList<EmojiGroupEntry>? = loadFromResource(type)
            // A null parse result leaves the list empty.
            if (originEmojis != null) {
                for (groupEntry in originEmojis) {
                    val emojis = ArrayList<Emoji>(groupEntry.emojis.size)
                    for (emojiEntry: EmojiEntry in groupEntry.emojis) {
                        emojis.add(Emoji.Factory.create(emojiEntry, groupEntry, false))
                    }
                    var emojiGroup = EmojiGroup.Factory.create(emojis, groupEntry, false)
                    // Groups the factory rejects with null are dropped.
                    if (emojiGroup != null) {
                        result.add(emojiGroup)
                    }
                }
            }
        } catch (e: Exception) {
            if(SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "getEmojis resName: $resName err:", e)
            }
        }

        return result
    }
}
