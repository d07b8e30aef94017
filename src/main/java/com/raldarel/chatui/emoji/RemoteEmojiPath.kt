/*
 * Describes one remotely hosted emoji file, either a whole group's file or a single emoji inside a
 * group, by its URL and a local path. Both constructors build the folder as the emoji dir plus "/"
 * plus the group id plus "/", then append the name; for example dir "/e", group "g1" and name
 * "a.png" give "/e/g1/a.png". They then check the disk once, so an existing file starts as
 * downloaded with progress 100. Download state and progress are volatile so writes from another
 * thread are visible to readers.
 */
package com.raldarel.chatui.emoji

open class RemoteEmojiPath : EmojiFile {
    companion object {
        const val TAG = "RemoteEmojiPath"
    }
    // 文件的名字 加 后缀
    protected var emojiName: String
    // 分组的ID
    protected var groupId: String
    // 表情文件的 远端 URL
    protected var emojiUrl: String
    // 当前分组的 Dir 地址
    protected val parentPath: String
    protected val currentPath: String

    @Volatile
    protected var isFileDownload: Boolean = false
    @Volatile
    protected var downProgress: Int = 0

    /**
     * Group's own file: name and id come from the group and the URL is the group URL.
     */
    constructor(group: EmojiGroupEntry) {
        emojiName = group.getName(true)
        groupId = group.getId(true)
        emojiUrl = group.groupUrl
        parentPath = EmojiManager.getInstance().getEmojiDir() + "/" + groupId + "/"
        currentPath = parentPath + emojiName
        // path returns currentPath, so currentPath has to be assigned before this check.
        isFileDownload = com.raldarel.chat.common.helper.IOUtils.isFileExits(path)
        downProgress = if (isFileDownload) 100 else 0
    }

    /**
     * Single emoji: name and URL come from the entry, but the folder still follows the group id.
     */
    constructor(group: EmojiGroupEntry, entry: EmojiEntry) {
        emojiName = entry.getName(true)
        groupId = group.getId(true)
        emojiUrl = entry.url
        parentPath = EmojiManager.getInstance().getEmojiDir() + "/" + groupId + "/"
        currentPath = parentPath + emojiName
        isFileDownload = com.raldarel.chat.common.helper.IOUtils.isFileExits(path)
        downProgress = if (isFileDownload) 100 else 0
    }
    // 文件的名字 加 后缀
    override val name: String get() {
        return emojiName
    }

    // 其父目录文件的 目录
    override val parent: String get() {
        return parentPath
    }

    override val path: String get() {
        return currentPath
    }

    override val url: String get() {
        return emojiUrl
    }

    override val isDownload: Boolean get() {
        return isFileDownload
    }

    /**
     * Always true for this class.
     */
    override val isRemote: Boolean get() {
        return true
    }

    override var progress: Int get() {
        return downProgress
    }

        set(progress) {
        downProgress = progress
    }

    /**
     * Only re-reads whether the file exists; progress keeps the value last set.
     */
    override fun updateDownload() {//更新下载
        isFileDownload = com.raldarel.chat.common.helper.IOUtils.isFileExits(path)
    }
}
