/*
 * Fetches the emoji group list from "<url>/emoji/emoji.json", stores it, and then asks
 * EmojiManager to reinstall on the main thread. download runs okdownload tasks on the executor for
 * a group's own file and each emoji file. A set records the groups that are downloading so none
 * starts twice. Listeners are kept as weak references per group. downloadLock guards both
 * collections, and every notify method posts its callback to the main handler.
 */
package com.raldarel.chatui.emoji

import com.raldarel.chat.common.helper.JSONHelper
import com.raldarel.chat.http.HttpManager
import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.ContextHelper
import com.raldarel.chatui.emoji.model.EmojiGroup
import com.raldarel.kchat.core.manager.ChatManager
import com.raldarel.kchat.core.task.TaskManager
import com.liulishuo.okdownload.DownloadTask
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService

class RemoteEmojiManager(
    private val service: ExecutorService,
    val manager: EmojiManager
) {
    private var emojiUrl: String? = null
    /**
     * Null until a fetch parses a non-empty list; each later success replaces the whole list.
     */
    var remoteEmojiGroups: ArrayList<EmojiGroupEntry>? = null
    /**
     * Weak references let a registered listener be collected; map entries stay after a download
     * ends, so listeners also get later events for that group.
     */
    private val downloadingListeners = HashMap<EmojiGroup, MutableList<WeakReference<EmojiDownloadListener>?>?>()
    /**
     * A group is added by download and removed by notifyDownloadComplete, notifyDownloadError or a
     * failure in downloadInternal.
     */
    private val downloadingEmoji = HashSet<EmojiGroup>()
    private val downloadLock = Object()
    /**
     * Emoji files are kept under the persistence cache dir plus "/chat/emoji".
     */
    private val emojiDirPath: String = ChatManager.getInstance().persistence.getCacheDir(ContextHelper.appContext).path + "/chat/emoji"

    init {
        val file = File(emojiDirPath)
        if (!file.exists()) {
            file.mkdir()
        }
    }

    val emojiDir: String
        get() = emojiDirPath

    fun initEmojisJSON(url: String?) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "initEmojisJSON url: $url")
        }
        // A null or empty url leaves emojiUrl and remoteEmojiGroups unchanged.
        if (url.isNullOrEmpty()) return
        emojiUrl = url
        HttpManager.instance.heavyHttpClient.newCall(Request.Builder().url(emojiUrl + "/" + EMOJI + "/" + EMOJI_JSON).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.e(TAG, "onFailure", e)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A failed response is closed here, because body.string() below, which would
                    // close it, is not reached.
                    if (!response.isSuccessful || response.body() == null) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "onResponse failed or body is null!, response: $response")
                        }
                        response.close()
                        return
                    }
                    val body = response.body()!!
                    val emojiJson = body.string()
                    val emojiGroups: ArrayList<EmojiGroupEntry> = JSONHelper.fromJson(emojiJson, EmojiGroupListTypeToken().type)
                    // An empty list is treated as a failed parse, and the previous groups are
                    // kept.
                    if (emojiGroups.isNotEmpty()) {
                        remoteEmojiGroups = emojiGroups
                        // Posted because this callback runs off the main thread.
                        TaskManager.mainHandler.post { manager.reinstall() }
                    } else if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "emojiGroups parse failed: emojiJson: $emojiJson")
                    }
                } catch (e: Exception) {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.e(TAG, "initEmojisJSON err: ", e)
                    }
                }
            }
        })
    }

    /**
     * The same listener added twice is stored twice and gets every event twice.
     */
    fun addEmojiDownloadListener(emojiGroup: EmojiGroup, listener: EmojiDownloadListener) {
        synchronized(downloadLock) {
            var listeners = downloadingListeners[emojiGroup]
            if (listeners == null) {
                listeners = ArrayList()
            }
            listeners.add(WeakReference(listener))
            downloadingListeners[emojiGroup] = listeners
        }
    }

    /**
     * Removes each reference equal to listener; cleared references and the map entry remain.
     */
    fun removeEmojiDownloadListener(emojiGroup: EmojiGroup, listener: EmojiDownloadListener) {
        synchronized(downloadLock) {
            val listeners = downloadingListeners[emojiGroup]
            listeners?.let {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next()?.get() == listener) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Clearing the in-flight mark first lets a later download call start again. Cleared references
     * are skipped.
     */
    fun notifyDownloadComplete(emojiGroup: EmojiGroup) {
        TaskManager.mainHandler.post {
            synchronized(downloadLock) {
                downloadingEmoji.remove(emojiGroup)
                downloadingListeners[emojiGroup]?.forEach { listener ->
                    listener?.get()?.onDownloadComplete(emojiGroup)
                }
            }
        }
    }

    fun notifyDownloadError(emojiGroup: EmojiGroup) {
        TaskManager.mainHandler.post {
            synchronized(downloadLock) {
                downloadingEmoji.remove(emojiGroup)
                downloadingListeners[emojiGroup]?.forEach { listener ->
                    listener?.get()?.onDownloadError(emojiGroup)
                }
            }
        }
    }

    /**
     * Unlike complete and error, progress leaves the group marked as downloading.
     */
    fun notifyDownloadProgress(emojiGroup: EmojiGroup) {
        TaskManager.mainHandler.post {
            synchronized(downloadLock) {
                downloadingListeners[emojiGroup]?.forEach { listener ->
                    listener?.get()?.onDownloadProgress(emojiGroup)
                }
            }
        }
    }

    /**
     * An already downloaded group reports completion at once, without being marked or run. A
     * second call while one is in flight returns silently, so callers learn the outcome through
     * listeners.
     */
    fun download(emojiGroup: EmojiGroup) {
        if (emojiGroup.getFile().isDownload) {
            notifyDownloadComplete(emojiGroup)
            return
        }
        synchronized(downloadLock) {
            if (downloadingEmoji.contains(emojiGroup))
                return
            downloadingEmoji.add(emojiGroup)
            // Marking and scheduling happen under one lock, so two callers cannot both schedule
            // the same group.
            service.execute({ downloadInternal(emojiGroup) })
        }
    }

    /**
     * Builds one entry per file, with the group file at index 0 and then each emoji. Files already
     * present enter at progress 100 with no task, so they still count toward the group's progress.
     */
    private fun downloadInternal(emojiGroup: EmojiGroup) {
        try {
            val emojiDownloadTasks = EmojiDownloadTasks(tasks = ArrayList())
            val groupFile = emojiGroup.getFile()
            if (!groupFile.isDownload) {
                emojiDownloadTasks.tasks.add(EmojiDownloadTask(emojiGroup.getFile(), 0, createTask(groupFile), true))
            } else {
                emojiDownloadTasks.tasks.add(EmojiDownloadTask(emojiGroup.getFile(), 100))
            }
            emojiGroup.getEmojis()?.forEach {
                val emojiFile = it.getFile()
                if (!emojiFile.isDownload) {
                    emojiDownloadTasks.tasks.add(EmojiDownloadTask(it.getFile(), 0, createTask(it.getFile())))
                } else {
                    emojiDownloadTasks.tasks.add(EmojiDownloadTask(it.getFile(), 100))
                }
            }
            emojiGroup.getFile().progress = emojiDownloadTasks.getProgress()
            if (emojiDownloadTasks.tasks.isEmpty()) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "tasks is null!")
                }
                notifyDownloadComplete(emojiGroup)
            } else {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "tasks size: " + emojiDownloadTasks.tasks.size)
                }
                notifyDownloadProgress(emojiGroup)
                // The index identifies the listener's entry in emojiDownloadTasks. okdownload's
                // execute is synchronous, so tasks run one after another on this executor thread,
                // and entries without a task are skipped.
                emojiDownloadTasks.tasks.forEachIndexed { index, task ->
                    task.task?.execute(DefaultDownloadListener(this, emojiGroup, emojiDownloadTasks, index))
                }
            }
        } catch (e: Exception) {
            // Clearing the mark allows a retry; listeners are not told of this failure.
            synchronized(downloadLock) { downloadingEmoji.remove(emojiGroup) }
            SDKLog.e(TAG, "download err:", e)
        }
    }

    /**
     * Saves to the file's parent and name instead of a name from the response. It reuses a
     * completed file and uses a single connection. Callbacks stay on the download thread, so
     * notifications are posted to the main thread.
     */
    private fun createTask(emojiFile: EmojiFile) : DownloadTask {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "tasks url: ${emojiFile.url}, parent: ${emojiFile.parent}, name: ${emojiFile.name}")
        }
        return DownloadTask.Builder(emojiFile.url, emojiFile.parent, emojiFile.name)
            .setFilenameFromResponse(false)
            .setPassIfAlreadyCompleted(true)
            .setConnectionCount(1)
            .setAutoCallbackToUIThread(false)
            .build()
    }

    companion object {
        const val TAG = "RemoteEmojiManager"
        const val EMOJI = "emoji"
        const val EMOJI_JSON = "emoji.json"
    }
}
