/*
 * EmojiFile for emojis that need no download. It reports itself as already downloaded at progress
 * 100, and ignores progress writes and updateDownload. Its name and path are a stored string: the
 * group's groupUrl, or the entry's url when an entry is given.
 */
package com.raldarel.chatui.emoji

import com.raldarel.kchat.core.utils.UrlHelper

class LocalEmojiPath : EmojiFile {
    private var emojiName: String
    private var groupId: String

    constructor(group: EmojiGroupEntry) {
        emojiName = group.groupUrl
        groupId = group.groupUrl
    }

    constructor(group: EmojiGroupEntry, entry: EmojiEntry) {
        emojiName = entry.url
        groupId = group.groupUrl
    }

    override val url: String get() = ""

    override val parent: String get() = ""

    override val name: String get() = emojiName

    override val isDownload: Boolean get() = true

    /**
     * True when the stored path is an http or https URL, as judged by UrlHelper.
     */
    override val isRemote: Boolean get() = UrlHelper.isHttpOrHttps(path)

    override fun updateDownload() {
    }

    override var progress: Int get() = 100

        set(progress) {
    }

    override val path: String get() = emojiName
}
