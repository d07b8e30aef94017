/*
 * Callbacks for an emoji group's download lifecycle, each receiving the group that changed.
 */
package com.raldarel.chatui.emoji

import com.raldarel.chatui.emoji.model.EmojiGroup

interface EmojiDownloadListener {

    fun onDownloadComplete(emojiGroup: EmojiGroup)

    fun onDownloadError(emojiGroup: EmojiGroup)

    fun onDownloadProgress(emojiGroup: EmojiGroup)
}
