/*
 * Tracks one file's download within a group's multi-file download and turns okdownload callbacks
 * into group-level progress, error and completion notices on RemoteEmojiManager. Each listener is
 * bound to one slot, chosen by index, in a shared EmojiDownloadTasks list. The fetch callbacks
 * write that slot's percent, average all slots into the group file's progress and notify the
 * manager. The remaining callbacks only log under the RemoteEmojiManager tag when debug logging is
 * on.
 */
package com.raldarel.chatui.emoji

import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.emoji.model.EmojiGroup
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause

/**
 * index selects this listener's entry in tasks.tasks; the listener reads every entry when
 * averaging but writes only that one.
 */
class DefaultDownloadListener(private val manager: RemoteEmojiManager,
                              private val emojiGroup: EmojiGroup,
                              private val tasks: EmojiDownloadTasks,
                              private val index: Int): DownloadListener {
    /**
     * Byte totals for this file: the expected length from fetchStart and the bytes received so
     * far, used to compute the slot's percent.
     */
    private var emojiContentLength = 0L
    private var emojiCurrentLength = 0L

    override fun taskStart(downloadTask: DownloadTask) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "taskStart index: $index, downloadTask:$downloadTask")
    }

    override fun connectTrialStart(downloadTask: DownloadTask, requestHeaderFields: Map<String, List<String>>) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "connectTrialStart index: $index, downloadTask:$downloadTask")
    }

    override fun connectTrialEnd(downloadTask: DownloadTask, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "connectTrialEnd  index: $index, downloadTask:$downloadTask, responseCode:$responseCode")
    }

    override fun downloadFromBeginning(downloadTask: DownloadTask, breakpointInfo: BreakpointInfo, resumeFailedCause: ResumeFailedCause) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "downloadFromBeginning index: $index, breakpointInfo:$breakpointInfo, resumeFailedCause:$resumeFailedCause")
    }

    override fun downloadFromBreakpoint(downloadTask: DownloadTask, breakpointInfo: BreakpointInfo) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "downloadFromBreakpoint index: $index, breakpointInfo:$breakpointInfo")
    }

    override fun connectStart(downloadTask: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "connectStart index: $index, downloadTask:$downloadTask, blockIndex:$blockIndex")
    }

    override fun connectEnd(downloadTask: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "connectEnd index: $index, downloadTask:$downloadTask, blockIndex:$blockIndex, responseCode:$responseCode")
    }

    override fun fetchStart(downloadTask: DownloadTask, blockIndex: Int, contentLength: Long) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "fetchStart index: $index, downloadTask:$downloadTask, blockIndex:$blockIndex, contentLength:$contentLength")
        // Resets this slot to 0 before any bytes arrive and republishes the averaged group
        // progress; with slots at 100, 50 and 0 the group shows 50.
        emojiContentLength = contentLength
        tasks.tasks[index].progress = 0
        emojiGroup.file.progress = tasks.getProgress()
        manager.notifyDownloadProgress(emojiGroup)
    }

    override fun fetchProgress(downloadTask: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "fetchProgress index: $index, downloadTask:$downloadTask, blockIndex:$blockIndex, increaseBytes:$increaseBytes")
        emojiCurrentLength += increaseBytes
        // Percent is cumulative bytes times 100 over the content length, using Long math before
        // narrowing; for example, 300 of 1200 bytes gives 25.
        tasks.tasks[index].progress = (emojiCurrentLength * 100 / emojiContentLength).toInt()
        emojiGroup.file.progress = tasks.getProgress()
        manager.notifyDownloadProgress(emojiGroup)
    }

    override fun fetchEnd(downloadTask: DownloadTask, blockIndex: Int, contentLength: Long) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "fetchEnd index: $index, downloadTask:$downloadTask, blockIndex:$blockIndex, contentLength:$contentLength")
        // Marks this slot finished at 100 and has its file record the download before the manager
        // is notified.
        val task = tasks.tasks[index]
        task.progress = 100
        task.file.updateDownload()
        manager.notifyDownloadProgress(emojiGroup)
    }

    /**
     * Runs for every end cause. A file that ends in error or is cancelled fails the group's
     * download; the group counts as complete once its last task has ended and every file is done.
     */
    override fun taskEnd(downloadTask: DownloadTask, endCause: EndCause, e: Exception?) {
        if (SDKLog.isDebugLoggable()) SDKLog.d("RemoteEmojiManager", "taskEnd index: $index, endCause:$endCause, e:${e?: "null"}")
        if (endCause != EndCause.COMPLETED) {
            manager.notifyDownloadError(emojiGroup)
        } else if (index == tasks.tasks.size - 1 && tasks.getProgress() == 100) {
            // The group's file records the download before the manager hears of completion.
            emojiGroup.file.updateDownload()
            manager.notifyDownloadComplete(emojiGroup)
        }
    }
}
