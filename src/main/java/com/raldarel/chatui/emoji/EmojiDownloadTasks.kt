/*
 * Holds the per-file slots of one group download and averages their percents.
 */
package com.raldarel.chatui.emoji

data class EmojiDownloadTasks(
        val tasks: MutableList<EmojiDownloadTask>
) {
    fun getProgress(): Int {
        var progress = 0
        tasks.forEach {
            progress += it.progress
        }
        // Integer division truncates, so slots at 100, 100 and 50 give 83.
        return progress / tasks.size
    }
}
