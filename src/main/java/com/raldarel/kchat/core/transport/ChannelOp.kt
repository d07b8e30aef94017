/*
 * Tracks which non-server channels are joined, being joined or being exited, and reduces requested
 * join and exit operations to net lists. Callers queue operations with addPendingJoinChannels and
 * addPendingExitChannels; getPendingChannels then collapses the queue against the current state,
 * marks the results as joining or exiting and returns them. handlerJoinChannels and
 * handlerExitChannels later move channels into or out of the joined set. initPushJoinChannels
 * replaces the joined set and requeues whatever is still in flight, so the next batch retries it.
 * Server-type channels are never queued or stored.
 */
package com.raldarel.kchat.core.transport

import android.util.SparseArray

import com.raldarel.chat.log.SDKLog
import com.raldarel.kchat.core.manager.ChannelManager
import com.raldarel.kchat.core.model.ChannelBase
import com.raldarel.kchat.core.model.ChannelKey
import com.raldarel.kchat.core.model.ChannelType
import com.raldarel.kchat.core.model.ChannelTypeConfig

import java.util.Arrays

class ChannelOp {
    private val joinedList = OpChannelList()
    private val joiningList = OpChannelList()
    private val exitingList = OpChannelList()

    /**
     * Requests kept in arrival order until getPendingChannels consumes and clears them.
     */
    private val pendingOp = mutableListOf<Op>()
    fun initPushJoinChannels(channels: List<ChannelBase?>?) {
        //直接覆盖
        joinedList.clear()
        channels?.filterNotNull()?.forEach {
            if (!ChannelType.isServerType(it.channelType)) {
                val config = ChannelManager.getInstance().getTypeConfig(it.channelType)
                joinedList.add(it, config)
            } else {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "init add channel: $it is server type!")
                }
            }
        }
        // Joins and exits still in flight become pending ops again, joins before exits, and go
        // ahead of anything queued earlier. The next getPendingChannels checks them against the
        // new joined set, so a requeued join for a channel that is now joined is dropped.
        val temp = mutableListOf<Op>()
        joiningList.list.forEach {
            temp.add(Op(it, OpCode.JOIN))
        }
        joiningList.clear()
        exitingList.list.forEach {
            temp.add(Op(it, OpCode.EXIT))
        }
        exitingList.clear()
        pendingOp.addAll(0, temp)
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "initPushJoinChannels joinedList: $joinedList, \n joiningList: $joiningList, \n exitingList: $exitingList")
        }
    }

    fun hasJoinedOrJoining(channel: ChannelBase): Boolean {
        val typeConfig = ChannelManager.getInstance().getTypeConfig(channel.channelType)
        // A channel being exited counts as not joined here, even while it is still in joinedList.
        return (joinedList.has(channel, typeConfig) || joiningList.has(channel, typeConfig)) && !exitingList.has(channel, typeConfig)
    }


    fun addPendingJoinChannels(channels: List<ChannelBase?>?) {
        channels?.filterNotNull()?.forEach {
            if (!ChannelType.isServerType(it.channelType)) {
                pendingOp.add(Op(it, OpCode.JOIN))
            } else {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "addPendingJoinChannels channel: $it is server type!")
                }
            }
        }
    }

    fun addPendingExitChannels(channels: List<ChannelBase?>?) {
        channels?.filterNotNull()?.forEach {
            if (!ChannelType.isServerType(it.channelType)) {
                pendingOp.add(Op(it, OpCode.EXIT))
            } else {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "addPendingExitChannels channel: $it is server type!")
                }
            }
        }
    }

    fun getPendingChannels(): Pair<List<ChannelBase>, List<ChannelBase>> {
        val joinList = OpChannelList()
        val exitList = OpChannelList()
        // Ops are applied in order, so a later op cancels an earlier opposite one in the same
        // batch. For example, with A not joined, JOIN A then EXIT A: JOIN puts A in joinList, EXIT
        // takes it out and adds nothing because A is neither joined nor joining, so both lists
        // come back empty.
        pendingOp.forEach {
            val typeConfig = ChannelManager.getInstance().getTypeConfig(it.channel.channelType)
            when (it.opCode) {
                OpCode.JOIN -> {
                    //移除已存在的离开通道
                    exitList.removeIfExist(it.channel, typeConfig)
                    //只添加未加入的（正在离开的视为未加入）
                    if (!hasJoinedOrJoining(it.channel)) {
                        joinList.add(it.channel, typeConfig)
                    }
                }

                OpCode.EXIT -> {
                    //移除已存在的加入通道
                    joinList.removeIfExist(it.channel, typeConfig)
                    //只添加已加入或加入中的
                    if (joinedList.has(it.channel, typeConfig) || joiningList.has(it.channel, typeConfig)) {
                        if (!exitingList.has(it.channel, typeConfig)) {
                            exitList.add(it.channel, typeConfig)
                        }
                    }
                }
            }
        }
        // The queue is consumed here, so a second call with no new ops returns two empty lists.
        pendingOp.clear()
        //记为加入中
        val joinResultList = joinList.list
        // Results count as in flight until a handler method reports them, so hasJoinedOrJoining
        // turns true for these joins and false for these exits at once.
        joinResultList.forEach {
            val typeConfig = ChannelManager.getInstance().getTypeConfig(it.channelType)
            joiningList.add(it, typeConfig)
        }

        val exitResultList = exitList.list
        exitResultList.forEach {
            val typeConfig = ChannelManager.getInstance().getTypeConfig(it.channelType)
            exitingList.add(it, typeConfig)
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "getPendingChannels joinedList: $joinedList, \n joiningList: $joiningList, \n exitingList: $exitingList")
        }
        // Both lists are snapshots, so later changes to the tracked lists do not alter them.
        return Pair(joinResultList,exitResultList)
    }

    fun handlerJoinChannels(
        joinChannels: List<ChannelBase?>?,
        exitChannels: List<ChannelBase?>?
    ) {
        // Exits are applied before joins, so a channel named in both lists ends up joined; this
        // step removes channels from the joined set only.
        exitChannels?.filterNotNull()?.forEach {
            if (!ChannelType.isServerType(it.channelType)) {
                val typeConfig = ChannelManager.getInstance().getTypeConfig(it.channelType)
                joinedList.removeIfExist(it, typeConfig)
            } else {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "remove channel: $it is server type!")
                }
            }
        }
        joinChannels?.filterNotNull()?.forEach {
            if (!ChannelType.isServerType(it.channelType)) {
                val typeConfig = ChannelManager.getInstance().getTypeConfig(it.channelType)
                joinedList.add(it, typeConfig)
                joiningList.removeIfExist(it, typeConfig)
            } else {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "add channel: $it is server type!")
                }
            }
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "handlerJoinChannels joinedList: $joinedList, \n joiningList: $joiningList, \n exitingList: $exitingList")
        }
    }

    fun handlerExitChannels(exitChannels: List<ChannelBase?>?) {
        exitChannels?.filterNotNull()?.forEach {
            if (!ChannelType.isServerType(it.channelType)) {
                val typeConfig = ChannelManager.getInstance().getTypeConfig(it.channelType)
                // Clears joined and exiting state; a channel that is still joining keeps that
                // state.
                joinedList.removeIfExist(it, typeConfig)
                exitingList.removeIfExist(it, typeConfig)
            } else {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "remove channel: $it is server type!")
                }
            }
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "handlerExitChannels joinedList: $joinedList, \n joiningList: $joiningList, \n exitingList: $exitingList")
        }
    }

    fun destroy() {
        joinedList.clear()
        joiningList.clear()
        exitingList.clear()
        pendingOp.clear()
    }

    /**
     * Stores channels by ChannelKey, except that types with exclusiveGroup above 0 share one slot
     * per group. Adding to an occupied group drops the previous occupant, and lookups in that
     * group compare only against the occupant.
     */
    class OpChannelList {
        private val channelSet = mutableMapOf<ChannelKey, ChannelBase>()

        private val channelByGroup = SparseArray<ChannelBase>()

        fun add(base: ChannelBase, config: ChannelTypeConfig?) {
            // For example, with A stored in group 2, adding B of a group-2 type removes A's key
            // from channelSet, so list then holds B and not A.
            if (config != null && config.exclusiveGroup > 0) {
                val oldBase = channelByGroup[config.exclusiveGroup]
                channelSet.remove(oldBase?.key)
                channelSet[base.key] = base
                channelByGroup.put(config.exclusiveGroup, base)
            } else {
                channelSet[base.key] = base
            }
        }

        fun has(channel: ChannelBase, config: ChannelTypeConfig?): Boolean {
            if (config != null && config.exclusiveGroup > 0) {
                val oldBase = channelByGroup[config.exclusiveGroup]
                // Only an occupant of the same channelType can match: with joinByType any
                // channelId matches, otherwise the ids must be equal, and an occupant of another
                // type gives false.
                if (oldBase?.channelType == channel.channelType) {
                    //同一类型（sdkChannelType）视为同一通道
                    return if (!config.joinByType) {
                        return oldBase?.channelId.equals(channel.channelId)
                    } else {
                        true
                    }
                }
            } else {
                return channelSet.containsKey(channel.key)
            }
            return false
        }

        fun removeIfExist(channel: ChannelBase, config: ChannelTypeConfig?) {
            if (config != null && config.exclusiveGroup > 0) {
                val oldBase = channelByGroup[config.exclusiveGroup]
                if (oldBase?.channelType == channel.channelType) {
                    // The key removed is the stored occupant's, which under joinByType can differ
                    // from the key of the channel passed in.
                    if (config.joinByType || oldBase?.channelId.equals(channel.channelId)) {
                        channelByGroup.remove(config.exclusiveGroup)
                        channelSet.remove(oldBase?.key)
                    }
                }
            } else {
                channelSet.remove(channel.key)
            }
        }

        val list: List<ChannelBase>
            get() = channelSet.values.toList()

        fun clear() {
            channelSet.clear()
            channelByGroup.clear()
        }

        override fun toString(): String {
            val buffer = StringBuffer("OpChannelList{\n")
            buffer.append("channelSet=").append(Arrays.toString(channelSet.values.toTypedArray()))
            buffer.append("\nchannelByGroup=")
            buffer.append(channelByGroup.toString()).append("\n")
            buffer.append("}")
            return buffer.toString()
        }


    }

    /**
     * One queued request; being a data class, two ops for the same channel and code are equal.
     */
    data class Op(val channel: ChannelBase, val opCode: OpCode)

    enum class OpCode {
        JOIN, EXIT
    }


    companion object {
        private const val TAG = "ChannelOp"
    }
}
