/*
 * Turns an already loaded list of remote group entries into EmojiGroup objects, with the remote
 * flag true for every emoji and group. Null groups and null emojis are skipped one by one, and
 * groups the factory returns as null are dropped. Any exception stops the loop and is only logged
 * in debug mode, so the result holds whatever groups were finished before it.
 */
package com.raldarel.chatui.emoji.impl

import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.emoji.EmojiEntry
import com.raldarel.chatui.emoji.EmojiGroupEntry
import com.raldarel.chatui.emoji.EmojiProvider
import com.raldarel.chatui.emoji.model.Emoji
import com.raldarel.chatui.emoji.model.EmojiGroup

class ChatRemoteEmojiProvider(private val remoteEmojiGroups: List<EmojiGroupEntry>) : EmojiProvider {
    companion object {
        const val TAG = "ChatRemoteEmojiProvider"
    }

    override fun getEmojis(): List<EmojiGroup> {
        val result = mutableListOf<EmojiGroup>()
        try {
            for (groupEntry in remoteEmojiGroups) {
                // Checked even though the list type is non-null, so a null element is skipped
                // instead of throwing.
                if(groupEntry == null) {
                    continue
                }
                val emojis = ArrayList<Emoji>(groupEntry.emojis.size)
                for (emojiEntry: EmojiEntry? in groupEntry.emojis) {
                    if(emojiEntry == null) {
                        continue
                    }
                    emojis.add(Emoji.Factory.create(emojiEntry, groupEntry, true))
                }
                val emojiGroup = EmojiGroup.Factory.create(emojis, groupEntry, true)
                if (emojiGroup != null) {
                    result.add(emojiGroup)
                }
            }
        } catch (e: Exception) {
            if(SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "getEmojis err:", e)
            }
        }

        return result
    }

}
