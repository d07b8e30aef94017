/*
 * Drives the chat protocol's startup sequence and holds outgoing packages until that sequence
 * completes. State moves from STATE_DEFAULT to STATE_INIT_PUSH (handlerInitPushFinish), then
 * STATE_INIT_CONFIG (initConfig sends the config package), then STATE_INIT_FINISH
 * (handlerConfigFinish), with every change made under one lock. Until the last stage, ordinary
 * packages given to sendChatMessage wait in pendingPackage, and join and exit requests are parked
 * in ChannelOp. On reaching STATE_INIT_FINISH, the manager requests history ids, sends the parked
 * channel operations and replays the queue. Every package handed to the transport is tracked in
 * sendingPackage, so disconnect can requeue it for the next session, while destroy discards
 * everything and unregisters from the transport.
 */
package com.raldarel.kchat.core.transport

import android.content.Context

import com.raldarel.chat.common.core.ChatConstUrl
import com.raldarel.chat.common.core.ChatCoreManager
import com.raldarel.chat.common.core.transport.WebSocketListener
import com.raldarel.chat.common.core.transport.WebSocketMessageHandler
import com.raldarel.chat.common.core.transport.proto.ChatPackage
import com.raldarel.chat.common.helper.AppHelper
import com.raldarel.chat.common.helper.DeviceHelper
import com.raldarel.chat.common.model.UserInfo
import com.raldarel.chat.log.SDKLog
import com.raldarel.kchat.core.event.ChatEventManager
import com.raldarel.kchat.core.game.GameManager
import com.raldarel.kchat.core.handler.ChatHandler
import com.raldarel.kchat.core.handler.ChatHandlerImpl
import com.raldarel.kchat.core.handler.ChatHandlerWrapper
import com.raldarel.kchat.core.manager.ChannelManager
import com.raldarel.kchat.core.manager.ChatManager
import com.raldarel.kchat.core.manager.UserManager
import com.raldarel.kchat.core.model.ChannelBase
import com.raldarel.kchat.core.model.ChannelInfo
import com.raldarel.kchat.core.task.TaskManager
import com.raldarel.kchat.core.transport.proto.json.handler.ChatJsonMessageHandler
import com.raldarel.kchat.core.transport.proto.json.pack.ChatJsonPackageUnPack
import com.raldarel.kchat.core.transport.proto.json.pack.ChatSendJsonPackage
import com.raldarel.kchat.core.transport.proto.protobuf.ChatProtoBufMessageHandler
import com.raldarel.kchat.core.transport.proto.protobuf.ChatProtoBufTransportListener
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatConfigPackage
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatExitChannelPackage
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatHistoryMessageIdsPackage
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatHistoryMessagePackage
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatJoinChannelPackage
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatProtoBufPackageUnPack
import com.alritra.chat.protobuf.channel.ExitChannelRet
import com.alritra.chat.protobuf.channel.JoinChannelRet
import com.alritra.chat.protobuf.config.ConfigRet

import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Chat协议管理
 * 1. 缓存未发送消息
 */
class ChatTransportManager(val executor: Executor) {
    /**
     * Guards state, pendingPackage, sendingPackage and channelOp. Methods named WithLock assume
     * the caller already holds it. JVM monitors are reentrant, so the nested synchronized blocks
     * here (sendChatMessage calling joinChannel, handlerPendingPackage calling sendChatMessage) do
     * not deadlock.
     */
    private val lock: Any = Any()
    /**
     * Holds one of the companion stage constants. Transitions are checked with < and >, so the
     * numeric order matters. It is written only under lock, though debug logs read it without the
     * lock.
     */
    var state = STATE_DEFAULT

    /**
     * Packages held back before STATE_INIT_FINISH, plus in-flight ones moved here by disconnect.
     * handlerPendingPackage replays them in insertion order.
     */
    private val pendingPackage = ArrayList<TransportEntry>()
    /**
     * Packages already passed to the transport that removeSendingPackage has not yet removed.
     */
    private val sendingPackage = ArrayList<TransportEntry>()

    /**
     * Reset on disconnect and destroy, and asked for history message ids each time init finishes.
     */
    private val history: HistoryMessageManager = HistoryMessageManager(this, executor)
    /**
     * Stores pending join and exit lists and the joined-channel bookkeeping used by joinChannel.
     * It is only touched under lock.
     */
    private val channelOp: ChannelOp = ChannelOp()

    val chatHandler: ChatHandler
    private val jsonHandler: WebSocketMessageHandler
    private val protoBufHandler: WebSocketMessageHandler
    private val webSocketListener: WebSocketListener

    /**
     * chatHandler must be built first because both protocol handlers take it. It is wrapped with
     * the constructor's executor, while the JSON and protobuf handlers run on
     * TaskManager.protocolHandlerTask.
     */
    init {
        //初始化协议线程，对于频道消息接受和消息处理使用不同线程
        val protocolHandlerService: ExecutorService = TaskManager.protocolHandlerTask
        //初始化消息handler
        chatHandler = ChatHandlerWrapper(ChatHandlerImpl(this, history), executor)
        jsonHandler = ChatJsonMessageHandler(this.chatHandler, protocolHandlerService)
        protoBufHandler = ChatProtoBufMessageHandler(this.chatHandler, protocolHandlerService)
        webSocketListener = ChatWebSocketListener(this)
    }

    /**
     * Must run before any traffic. It registers unpackers keyed by frame payload type: binary
     * frames arrive as ByteBuffer for protobuf, and text frames arrive as String for JSON. It then
     * registers both message handlers and the socket listener. destroy undoes the handler and
     * listener registration but not the unpackers.
     */
    fun init() {
        synchronized(lock) {
            // 设置初始化环境和服务器类型
            ChatConstUrl.init(
                GameManager.getInstance().config.internalType,
                GameManager.getInstance().config.chatServerType
            )
            //设置Pb的包，数据的转换处理
            ChatCoreManager.getInstance().transport
                .registerUnpack(ByteBuffer::class.java, ChatProtoBufPackageUnPack())
            //JSON的包（文本帧）：群操作的回复和推送
            ChatCoreManager.getInstance().transport
                .registerUnpack(String::class.java, ChatJsonPackageUnPack())
            ChatCoreManager.getInstance().transport.registerMessageHandler(jsonHandler)
            ChatCoreManager.getInstance().transport.registerMessageHandler(protoBufHandler)
            ChatCoreManager.getInstance().transport.addWebSocketListener(webSocketListener)
        }
    }

    /**
     * Sets STATE_INIT_PUSH unconditionally, even from a later stage. It records the channels the
     * init push reported, then sends config right away using the core manager's context, appId and
     * deviceId and the current user.
     */
    fun handlerInitPushFinish(channels: List<ChannelBase>?) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "handlerInitPushFinish current state: $state")
        }
        synchronized(lock) {
            state = STATE_INIT_PUSH
            channelOp.initPushJoinChannels(channels)
            initConfig(
                ChatCoreManager.getInstance().context,
                ChatCoreManager.getInstance().appId,
                ChatCoreManager.getInstance().deviceId,
                UserManager.getInstance().currentUser
            )
        }
    }

    /**
     * Returns without sending while state is below STATE_INIT_PUSH. The state is only ever raised
     * here, so a call at STATE_INIT_FINISH keeps that state but still sends a fresh config
     * package.
     */
    fun initConfig(context: Context?, appId: Int, deviceId: String?, userInfo: UserInfo?) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "initConfig current state: $state")
        }
        synchronized(lock) {
            if (state < STATE_INIT_PUSH) {
                return
            }
            if (state < STATE_INIT_CONFIG) {
                state = STATE_INIT_CONFIG
            }
            val appInfo = AppHelper.getAppInfo(context, appId)
            val deviceInfo = DeviceHelper.getDeviceInfo(deviceId)
            // Sent directly rather than through sendChatMessage, because that path would queue the
            // package until STATE_INIT_FINISH. The listener only logs; moving to STATE_INIT_FINISH
            // is left to handlerConfigFinish.
            sendChatMessageInternalWithLock(
                ChatConfigPackage(appInfo, deviceInfo, userInfo),
                object : ChatTransportListener<ConfigRet?> {
                    override fun onSuccess(cmd: String, data: ConfigRet?) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "onSuccess data:$data")
                        }
                    }

                    override fun onError(errCode: Int, errMessage: String) {
                        SDKLog.e(
                            TAG,
                            "onError errCode:$errCode, errMessage: $errMessage"
                        )
                    }
                })
        }
    }

    /**
     * Finishes init only while state is at most STATE_INIT_CONFIG. For example, state 2 proceeds
     * to STATE_INIT_FINISH, but state 3 returns early. The return sits inside the inline
     * synchronized block, so it leaves the whole method and onConfig fires once per session.
     * onConfig is raised after the lock is released.
     */
    fun handlerConfigFinish() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "handlerConfigFinish current state: $state")
        }
        synchronized(lock) {
            if (state > STATE_INIT_CONFIG) {
                return
            }
            initFinishInternalWithLock()
        }
        ChatEventManager.getInstance().onConfig()
    }

    /**
     * Runs with lock held, called only from handlerConfigFinish.
     */
    private fun initFinishInternalWithLock() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "initFinishInternalWithLock current state: $state")
        }
        state = STATE_INIT_FINISH

        //配置完成以后，处理忽略包
        handlerIgnorePackage()

        val channels: List<ChannelInfo?> = ChannelManager.getInstance().channels
        // A channel is queried only if its id is non-null and non-empty; each query pairs that id
        // with the channel's maxSyncMessageId.
        val queries = ArrayList<HistoryMessageIdsQueryEntry>(channels.size)
        if (channels != null) {
            for (channel in channels) {
                if (channel?.channelId != null && channel.channelId!!.isNotEmpty()) {
                    queries.add(HistoryMessageIdsQueryEntry(channel.channelId!!, channel.maxSyncMessageId))
                }
            }
        }
        //进行历史消息的请求
        history.queryHistoryMessageIds(queries)

        //进行频道相关的触发请求
        val result = channelOp.getPendingChannels()
        // Parked joins pass skipCheck = true, so every parked channel is sent even if ChannelOp
        // already lists it as joined or joining. State is now STATE_INIT_FINISH, so these calls
        // send instead of parking again. They go out before the pending queue is replayed.
        if (result.first != null && !result.first!!.isEmpty()) {
            joinChannel(result.first, true)
        }
        if (result.second != null && !result.second!!.isEmpty()) {
            exitChannels(result.second)
        }

        //处理挂起的包
        handlerPendingPackage()

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(
                TAG,
                "joinChannel: " + Arrays.toString(result.first!!.toTypedArray()) + " " +
                        "\n exitChannel: " + Arrays.toString(result.second!!.toTypedArray())
            )
        }
    }

    /**
     * Before STATE_INIT_FINISH, the list is parked in ChannelOp and nothing is sent. Otherwise,
     * null entries are skipped, and unless skipCheck is set, channels that ChannelOp reports as
     * joined or joining are filtered out. For example, [A, null, B] with A already joined sends
     * only B. An empty result sends nothing. The early returns leave the method, so dotJoinChannel
     * runs only after a send. The dot callbacks receive the original channels list, not joinList.
     */
    private fun joinChannel(channels: List<ChannelBase>?, skipCheck: Boolean) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "joinChannel current state: $state")
        }
        synchronized(lock) {
            if (state < STATE_INIT_FINISH) {
                channelOp.addPendingJoinChannels(channels)
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "joinChannel add pending, current state: $state")
                }
                return
            }
            val joinList = ArrayList<ChannelBase>()
            if (channels != null) {
                for (channel in channels) {
                    if (channel == null) {
                        continue
                    }
                    if (skipCheck || !channelOp.hasJoinedOrJoining(channel)) {
                        joinList.add(channel)
                    }
                }
            }
            if (joinList.isEmpty()) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "joinChannel joinList is empty!")
                }
                return
            }
            sendChatMessageInternalWithLock(
                ChatJoinChannelPackage(joinList),
                object : ChatTransportListener<JoinChannelRet?> {
                    override fun onSuccess(cmd: String, data: JoinChannelRet?) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "onSuccess data:$data")
                        }
                        ChatManager.getInstance().dot.dotJoinChannelResult(channels, data)
                    }

                    override fun onError(errCode: Int, errMessage: String) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(
                                TAG,
                                "onError errCode:$errCode, errMessage: $errMessage"
                            )
                        }
                        ChatManager.getInstance().dot.dotJoinChannelError(channels, errCode, errMessage)
                    }
                })
        }
        ChatManager.getInstance().dot.dotJoinChannel(channels)
    }

    /**
     * Passes both lists to ChannelOp under lock, so its records stay consistent with the checks in
     * joinChannel.
     */
    fun handlerJoinChannel(joinChannels: List<ChannelBase>?, list: List<ChannelBase>?) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "handlerJoinChannel current state: $state")
        }
        synchronized(lock) { channelOp.handlerJoinChannels(joinChannels, list) }
    }

    /**
     * Uses the same staging as joinChannel, but has no null filtering, joined-state check or
     * empty-list guard. Once init has finished, the whole list goes out as one
     * ChatExitChannelPackage. dotExitChannel runs only after that send, since the parking branch
     * returns from the method.
     */
    private fun exitChannels(channels: List<ChannelBase>?) {
        synchronized(lock) {
            if (state < STATE_INIT_FINISH) {
                channelOp.addPendingExitChannels(channels)
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "joinChannel add pending, current state: $state")
                }
                return
            }
            sendChatMessageInternalWithLock(
                ChatExitChannelPackage(channels!!),
                object : ChatTransportListener<ExitChannelRet?> {
                    override fun onSuccess(cmd: String, data: ExitChannelRet?) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "onSuccess data:$data")
                        }
                        ChatManager.getInstance().dot.dotExitChannelResult(channels, data)
                    }

                    override fun onError(errCode: Int, errMessage: String) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(
                                TAG,
                                "onError errCode:$errCode, errMessage: $errMessage"
                            )
                        }
                        ChatManager.getInstance().dot.dotExitChannelError(channels, errCode, errMessage)
                    }
                })
        }
        ChatManager.getInstance().dot.dotExitChannel(channels)
    }

    /**
     * Updates ChannelOp's records from an exit list under lock.
     */
    fun handlerExitChannel(list: List<ChannelBase>?) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "handlerJoinChannel current state: $state")
        }
        synchronized(lock) { channelOp.handlerExitChannels(list) }
    }

    /**
     * Public send path. Join and exit packages are unpacked into joinChannel(..., false) and
     * exitChannels, so the caller's listener is not used for them. Other packages are sent at once
     * at STATE_INIT_FINISH and queued otherwise. Exceptions are logged and swallowed, so the
     * listener gets no error callback from this method.
     */
    fun <R> sendChatMessage(chatPackage: ChatPackage<*>, listener: ChatTransportListener<R>?) {
        try {
            synchronized(lock) {
                if (chatPackage is ChatJoinChannelPackage) {
                    joinChannel(chatPackage.channels, false)
                } else if (chatPackage is ChatExitChannelPackage) {
                    exitChannels(chatPackage.channels)
                } else {
                    if (state >= STATE_INIT_FINISH) {
                        sendChatMessageInternalWithLock(chatPackage, listener)
                    } else {
                        addPendingPackageInternalWithLock(chatPackage, listener)
                    }
                }
            }
        } catch (e: Exception) {
            SDKLog.e(TAG, "sendChatMessageInternal err:", e)
        }
    }

    /**
     * Callers hold lock. JSON packages get jsonHandler for their reply; every other package gets
     * protoBufHandler. The entry is recorded in sendingPackage so disconnect can requeue it.
     * Because the lock is held, removeSendingPackage on another thread cannot run until the entry
     * is added.
     */
    private fun <R> sendChatMessageInternalWithLock(
        chatPackage: ChatPackage<*>,
        listener: ChatTransportListener<R>?
    ) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "sendChatMessageInternalWithLock chatPackage: $chatPackage")
        }
        ChatCoreManager.getInstance().transport
            .sendMessage(
                chatPackage,
                ChatProtoBufTransportListener(
                    this,
                    if (chatPackage is ChatSendJsonPackage) jsonHandler else protoBufHandler,
                    chatPackage,
                    listener
                )
            )
        sendingPackage.add(TransportEntry(chatPackage, listener))
    }

    private fun <R> addPendingPackageInternalWithLock(
        chatPackage: ChatPackage<*>,
        listener: ChatTransportListener<R>?
    ) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "addPendingPackageInternalWithLock chatPackage: $chatPackage")
        }
        pendingPackage.add(TransportEntry(chatPackage, listener))
    }

    /**
     * Runs at STATE_INIT_FINISH before the queue is replayed. It deletes through the iterator so
     * the list can be changed while it is walked.
     */
    private fun handlerIgnorePackage() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "handlerIgnorePackage")
        }
        synchronized(lock) {
            val iterator: MutableIterator<TransportEntry> = pendingPackage.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry != null && isIgnorePackage(entry.chatPackage)) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Covers the five package types that the init flow itself sends again, directly or through
     * ChannelOp and history.
     */
    private fun isIgnorePackage(chatPackage: ChatPackage<*>): Boolean {
        return chatPackage is ChatConfigPackage || chatPackage is ChatJoinChannelPackage
                || chatPackage is ChatExitChannelPackage || chatPackage is ChatHistoryMessageIdsPackage
                || chatPackage is ChatHistoryMessagePackage
    }

    /**
     * Each entry is removed before being resent through sendChatMessage. With state at
     * STATE_INIT_FINISH, that call sends rather than queues, so pendingPackage is not changed
     * behind the iterator. Join and exit entries would be rerouted, but handlerIgnorePackage has
     * already dropped them.
     */
    private fun handlerPendingPackage() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "handlerPendingPackage")
        }
        synchronized(lock) {
            val iterator: MutableIterator<TransportEntry> = pendingPackage.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry != null) {
                    iterator.remove()
                    sendChatMessage(
                        entry.chatPackage,
                        entry.listener
                    )
                }
            }
        }
    }

    /**
     * On disconnect, in-flight packages are copied into pendingPackage so they are resent after
     * the next init finishes. sendingPackage is then emptied, so they are not copied twice.
     */
    private fun handlerSendingPackageWithLock() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "handlerSendingPackageWithLock")
        }
        val iterator: MutableIterator<TransportEntry> = sendingPackage.iterator()
        val sendingList = ArrayList<TransportEntry>()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            sendingList.add(entry)
        }
        // Requeued in-flight entries follow whatever was already pending, keeping the original
        // order.
        pendingPackage.addAll(sendingList)
        sendingPackage.clear()
    }

    /**
     * Removes every entry whose package equals the given one, not just the first, so repeated
     * sends of an equal package are all cleared.
     */
    fun removeSendingPackage(chatPackage: ChatPackage<*>) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "removeSendingPackage chatPackage: $chatPackage")
        }
        synchronized(lock) {
            val iterator: MutableIterator<TransportEntry> = sendingPackage.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry != null && entry.chatPackage == chatPackage) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Returns to STATE_DEFAULT, so new sends queue until the next init sequence. Unlike destroy,
     * it keeps the pending queue and ChannelOp. history.reset and transport.clear run outside the
     * lock.
     */
    fun disconnect() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "disconnect current state: $state")
        }
        history.reset()
        synchronized(lock) {
            state = STATE_DEFAULT
            handlerSendingPackageWithLock()
        }

        ChatCoreManager.getInstance().transport.clear()
    }

    /**
     * Full teardown. Queued and in-flight packages are dropped rather than requeued, ChannelOp is
     * destroyed, and the handlers and listener registered by init are removed, while the unpackers
     * stay registered.
     */
    fun destroy() {
        synchronized(lock) {
            history.reset()
            state = STATE_DEFAULT
            //清除没有处理的消息
            pendingPackage.clear()
            sendingPackage.clear()
            channelOp.destroy()

            ChatCoreManager.getInstance().transport.clear()
            ChatCoreManager.getInstance().transport.unRegisterMessageHandler(jsonHandler)
            ChatCoreManager.getInstance().transport.unRegisterMessageHandler(protoBufHandler)
            ChatCoreManager.getInstance().transport.removeWebSocketListener(webSocketListener)
        }
    }

    /**
     * Pairs a package with its listener. As a data class, its equality compares both fields.
     */
    data class TransportEntry(
        val chatPackage: ChatPackage<*>,
        val listener: ChatTransportListener<*>?
    )

    companion object {
        private const val TAG = "ChatTransportManager"
        /**
         * Stages must stay in ascending order, because state checks compare them with < and >.
         */
        const val STATE_DEFAULT: Int = 0
        const val STATE_INIT_PUSH: Int = 1
        const val STATE_INIT_CONFIG: Int = 2
        const val STATE_INIT_FINISH: Int = 3

    }
}
