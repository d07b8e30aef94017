/*
 * Sends history-message requests through ChatTransportManager. queryHistoryMessageIds sends each
 * channel at most once, until onChannelsExit or reset removes it from a shared cache guarded by
 * lock. queryHistoryMessageByIds runs its request on the given executor. Both requests only log
 * the reply or the error.
 */
package com.raldarel.kchat.core.transport

import com.raldarel.chat.common.core.transport.proto.ChatPackage
import com.raldarel.chat.log.SDKLog
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatHistoryMessageIdsPackage
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatHistoryMessagePackage
import com.alritra.chat.protobuf.message.HistoryMsgIdRet
import com.alritra.chat.protobuf.message.HistoryMsgRet
import java.util.concurrent.Executor

/**
 * 历史消息同步
 */
class HistoryMessageManager(val transport: ChatTransportManager, val executor: Executor) {

    /**
     * Channel ids that have already been queried, kept in insertion order. Entries leave only
     * through onChannelsExit or reset.
     */
    private val cache: MutableSet<String> = LinkedHashSet()
    private val lock = Any()

    fun onChannelsExit(channelIdSet: Set<String>?) {
        synchronized(lock) {
            channelIdSet?.forEach {
                if (it.isNotEmpty()) {
                    cache.remove(it)
                }
            }
        }
    }

    fun queryHistoryMessageIds(entries: List<HistoryMessageIdsQueryEntry>) {
        // 筛选去重
        val map = LinkedHashMap<String, Long>()
        // The check and the add happen under one lock, so two concurrent calls with the same
        // channel id send it only once; the request itself is sent outside the lock.
        synchronized(lock) {
            for (entry in entries) {
                if (!cache.contains(entry.channelId)) {
                    // Example: entries [(a,5),(a,9),(b,3)] with a already cached yield the map
                    // {b=3}; with an empty cache they yield {a=5, b=3}, because the second a is
                    // already in the cache by then.
                    map[entry.channelId] = entry.maxSyncMessageId
                    cache.add(entry.channelId)
                }
            }
        }
        if (map.isEmpty()) {
            return
        }
        val cp: ChatPackage<*> = ChatHistoryMessageIdsPackage(map, true)
        transport.sendChatMessage(cp, object : ChatTransportListener<HistoryMsgIdRet?> {
            override fun onSuccess(cmd: String?, data: HistoryMsgIdRet?) {
                SDKLog.d(TAG) { "onSuccess data:$data" }
            }

            override fun onError(errCode: Int, errMessage: String) {
                SDKLog.d(TAG) { "onError errCode:$errCode, errMessage: $errMessage" }
            }
        })
    }

    fun queryHistoryMessageByIds(messageIds: List<Long>) {
        executor.execute {
            queryHistoryMessageByIdsIdsInternal(messageIds)
        }
    }

    private fun queryHistoryMessageByIdsIdsInternal(messageIds: List<Long>) {
        val cp: ChatPackage<*> = ChatHistoryMessagePackage(messageIds)
        transport.sendChatMessage(cp, object : ChatTransportListener<HistoryMsgRet?> {
            override fun onSuccess(cmd: String?, data: HistoryMsgRet?) {
                SDKLog.d(TAG) { "onSuccess data:$data" }
            }

            override fun onError(errCode: Int, errMessage: String) {
                SDKLog.d(TAG) { "onError errCode:$errCode, errMessage: $errMessage" }
            }
        })
    }

    fun reset() {
        synchronized(lock) {
            cache.clear()
        }
    }

    companion object {
        const val TAG = "HistoryMessageManager"
    }

}
