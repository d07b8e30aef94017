/*
 * Chat emoji group with all behavior inherited from BaseEmojiGroup; remote defaults to false.
 */
package com.raldarel.chatui.emoji

import com.raldarel.chatui.emoji.model.Emoji

class ChatEmojiGroup(
        emojiList: List<Emoji>,
        group: EmojiGroupEntry,
        remote: Boolean = false
) : BaseEmojiGroup(emojiList, group, remote)
