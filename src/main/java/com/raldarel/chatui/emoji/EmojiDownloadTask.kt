/*
 * Per-file download slot: the file, its percent progress, optional okdownload task.
 */
package com.raldarel.chatui.emoji

import com.liulishuo.okdownload.DownloadTask

data class EmojiDownloadTask(
        val file: EmojiFile,
        var progress: Int,
        val task: DownloadTask? = null,
        val group: Boolean = false
)
