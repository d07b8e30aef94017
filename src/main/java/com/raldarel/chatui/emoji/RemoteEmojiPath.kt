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

    /**
     * Volatile so a write from one thread is seen by readers on other threads; a read-then-write
     * is still not atomic.
     */
    @Volatile
    protected var isFileDownload: Boolean = false
    @Volatile
    protected var downProgress: Int = 0

    /**
     * Group form: the file name and URL come from the group itself, e.g. emoji dir "/e", groupId
     * "g1", name "a.png" gives "/e/g1/a.png".
     */
    constructor(group: EmojiGroupEntry) {
        emojiName = getName(group, true)
        groupId = getId(group, true)
        emojiUrl = group.groupUrl
        parentPath = EmojiManager.getInstance().getEmojiDir() + "/" + groupId + "/"
        currentPath = parentPath + emojiName
        // Progress starts at 100 only when the file is already on disk, else 0.
        isFileDownload = com.raldarel.chat.common.helper.IOUtils.isFileExits(getPath())
        downProgress = if (isFileDownload) 100 else 0
    }

    constructor(group: EmojiGroupEntry, entry: EmojiEntry) {
        emojiName = getName(entry, true)
        groupId = getId(group, true)
        emojiUrl = entry.url
        parentPath = EmojiManager.getInstance().getEmojiDir() + "/" + groupId + "/"
        currentPath = parentPath + emojiName
        isFileDownload = com.raldarel.chat.common.helper.IOUtils.isFileExits(getPath())
        downProgress = if (isFileDownload) 100 else 0
    }
    // 文件的名字 加 后缀
    override fun getName(): String {
        return emojiName
    }

    // 其父目录文件的 目录
    override fun getParent(): String {
        return parentPath
    }

    override fun getPath(): String {
        return currentPath
    }

    override fun getUrl(): String? {
        return emojiUrl
    }

    override fun isDownload(): Boolean {
        return isFileDownload
    }

    override fun isRemote(): Boolean {
        return true
    }

    override fun getProgress(): Int {
        return downProgress
    }

    override fun setProgress(progress: Int) {
        downProgress = progress
    }

    /**
     * Rechecks the disk for the file; progress is left as it was.
     */
    override fun updateDownload() {//更新下载
        isFileDownload = com.raldarel.chat.common.helper.IOUtils.isFileExits(getPath())
    }
}
