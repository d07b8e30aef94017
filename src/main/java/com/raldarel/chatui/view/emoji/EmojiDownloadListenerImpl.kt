/*
 * Forwards emoji download callbacks to one EmojiLoadGridView, logging each at debug level first.
 * It passes every group through unfiltered; the grid view compares it with its own group and
 * ignores others.
 */
package com.raldarel.chatui.view.emoji

import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.emoji.EmojiDownloadListener
import com.raldarel.chatui.emoji.model.EmojiGroup

class EmojiDownloadListenerImpl(private val loadGridView: EmojiLoadGridView) : EmojiDownloadListener {

    companion object {
        const val TAG = "EmojiDownloadListenerImpl"
    }

    override fun onDownloadComplete(group: EmojiGroup) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onDownloadComplete group: $group")
        }
        loadGridView.onDownloadComplete(group)
    }

    override fun onDownloadProgress(group: EmojiGroup) {
        if (SDKLog.isDebugLoggable()) {
            // Only the progress value is logged here, while the other two callbacks log the whole
            // group.
            SDKLog.d(TAG, "onDownloadProgress progress: ${group.file.progress}")
        }
        loadGridView.onDownloadProgress(group)
    }

    override fun onDownloadError(group: EmojiGroup) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onDownloadError group: $group")
        }
        loadGridView.onDownloadError(group)
    }
}
