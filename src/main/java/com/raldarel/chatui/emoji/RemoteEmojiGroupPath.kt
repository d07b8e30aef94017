/*
 * Remote group path that counts as downloaded only when its own file and every emoji file under
 * parentPath exist. Progress is set to 100 or 0 once, at construction.
 */
package com.raldarel.chatui.emoji

import com.raldarel.chat.common.helper.IOUtils

class RemoteEmojiGroupPath(val group: EmojiGroupEntry) : RemoteEmojiPath(group) {

    init {
        isFileDownload = isGroupDownload(group)
        downProgress = if (isFileDownload) 100 else 0
    }

    override fun updateDownload() {
        // Only the flag is rechecked here; downProgress keeps its value from init.
        isFileDownload = isGroupDownload(group)
    }

    private fun isGroupDownload(group: EmojiGroupEntry): Boolean {
        var isFilesDownload = IOUtils.isFileExits(path)
        // With an empty emoji list, only the group file's existence decides.
        group.emojis.forEach {
            isFilesDownload = isFilesDownload && IOUtils.isFileExits(parentPath + it.getName(true))
        }
        return isFilesDownload
    }
}
