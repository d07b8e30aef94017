package com.raldarel.chatui.emoji

import com.raldarel.kchat.core.utils.UrlHelper

/**
 * Bundled emoji: always downloaded, progress fixed at 100, and progress or download updates are
 * ignored.
 */
class LocalEmojiPath : EmojiFile {
    private var emojiName: String
    private var groupId: String

    /**
     * A group alone uses its groupUrl as both name and path.
     */
    constructor(group: EmojiGroupEntry) {
        emojiName = group.groupUrl
        groupId = group.groupUrl
    }

    constructor(group: EmojiGroupEntry, entry: EmojiEntry) {
        emojiName = entry.url
        groupId = group.groupUrl
    }

    override fun getUrl(): String = ""

    override fun getParent(): String = ""

    override fun getName(): String = emojiName

    override fun isDownload(): Boolean = true

    /**
     * Remote only when the stored name is an http or https URL.
     */
    override fun isRemote(): Boolean = UrlHelper.isHttpOrHttps(path)

    override fun updateDownload() {
    }

    override fun getProgress(): Int  = 100

    override fun setProgress(progress: Int) {
    }

    override fun getPath(): String = emojiName
}
