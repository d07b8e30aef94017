/*
 * Turns an optional chat config entry into read-only accessors for message behaviour. Each nested
 * section is copied from the entry, or a default-constructed one is used when the entry or section
 * is null. The init block then flattens the per-channel maps and lists into sparse lookups keyed
 * by channel type. The getters read these, converting units or wrapping lists, so callers never
 * deal with a null section, and a channel type that was never configured reads as disabled.
 */
package com.raldarel.kchat.core.config

import android.util.SparseArray
import android.util.SparseBooleanArray
import java.util.Collections

/**
 * 消息相关配置
 */
class MessageConfig(entry: ChatConfigEntry?) {

    private val recallConfig: RecallMessageConfig =
        entry?.withdraw ?: RecallMessageConfig()
    private val audioConfig: AudioMessageConfig =
        entry?.audioMessage ?: AudioMessageConfig()
    private val shareConfig: ShareMessageConfig =
        entry?.gameShareMessage ?: ShareMessageConfig()
    private val forwardConfig: ForwardMessageConfig =
        entry?.forwardMessage ?: ForwardMessageConfig()
    private val autoTranslateConfig: AutoTranslateConfig =
        entry?.autoTranslate ?: AutoTranslateConfig()
    private val messageShowConfig: MessageShowConfig =
        entry?.messageShow ?: MessageShowConfig()

    private val globalConfig: GlobalConfig = entry?.global ?: GlobalConfig()

    /**
     * These hold only channels that were explicitly enabled, because SparseBooleanArray returns
     * false for a missing key.
     */
    private val sendVoiceChannelTypes = SparseBooleanArray()
    private val sendImageChannelTypes = SparseBooleanArray()
    /**
     * Each channel's show types are stored twice: as a set for membership tests and as an ordered
     * list that is handed out as is.
     */
    private val messageShowTypeByChannelType = SparseArray<SparseBooleanArray>()
    private val supportShowTypesByChannelType = SparseArray<List<Int>>()
    private val unreadShowRedDotByChannelType = SparseBooleanArray()
    private val showChatTabTypes = mutableSetOf<Int>()

    init {

        // 是否开启发送语音消息
        entry?.enableSendAudio?.let { list ->
            list.forEach { (key, value) ->
                try {
                    val channelType = key.toInt()
                    // Only a value of exactly 1 enables a channel. Any exception while handling an
                    // entry, such as one from toInt(), skips that entry. Example: channel 2 with
                    // value 1 and channel 3 with value 0 enables only channel 2.
                    if (value == 1) {
                        sendVoiceChannelTypes.put(channelType, true)
                    }
                } catch (e: Exception) {
                }
            }
        }

        // 是否开启发送图片消息
        entry?.enableSendImage?.let { list ->
            list.forEach { (key, value) ->
                try {
                    val channelType = key.toInt()
                    if (value == 1) {
                        sendImageChannelTypes.put(channelType, true)
                    }
                } catch (e: Exception) {
                }
            }
        }

        // 每个频道，支持的消息显示类型
        entry?.channelMessageShowTypes?.let { map ->
            map.forEach { (key, value) ->
                try {
                    // Null keys and null value lists are skipped. A later key that maps to the
                    // same channel type replaces the earlier one. Duplicate show types are kept in
                    // the list but collapse to one entry in the array.
                    if (key == null) {
                        return@forEach
                    }
                    val channelType = key.toInt()
                    if (value == null) {
                        return@forEach
                    }
                    val showArray = SparseBooleanArray(value.size)
                    val showList = mutableListOf<Int>()
                    value.forEach {
                        showArray.put(it, true)
                        showList.add(it)
                    }
                    messageShowTypeByChannelType.put(channelType, showArray)
                    supportShowTypesByChannelType.put(channelType, showList)
                } catch (e: Exception) {
                }
            }
        }

        // 未读消息显示红点的channel
        entry?.redDotChannelTypes?.forEach { channelType ->
            unreadShowRedDotByChannelType.put(channelType, true)
        }

        // 显示当前会话的tab
        entry?.showChatTabTypes?.forEach { channelType ->
            showChatTabTypes.add(channelType)
        }
    }

    /**
     * 聊天消息可以撤回的时间，毫秒
     */
    val canWithdraw: Long
        get() = recallConfig.canWithdraw * 1000L

    /**
     * 聊天消息可以编辑的时间，毫秒
     */
    val canEdit: Long
        get() = recallConfig.canEdit * 1000L

    /**
     * 语音最长录制时间，秒
     */
    val audioMaxDuration: Int
        get() = audioConfig.maxSeconds

    /**
     * A default-constructed share section gives 9.
     */
    val maxSelectChannelCount: Int
        get() = shareConfig.selectMaxChannelCount

    val maxSelectMessageCount: Int
        get() = forwardConfig.selectMaxMessageCount

    /**
     * 自动翻译消息中，前多少条消息记录
     */
    val historyCount: Int
        get() = autoTranslateConfig.historyCount

    /**
     * 有多少个聊天界面参与handle
     */
    val chatViewCount: Int
        get() = autoTranslateConfig.enterChatViewCount

    /**
     * Returns a read-only view, and a null list from the config becomes an empty list rather than
     * null.
     */
    val postArray: List<Int>
        get() {
            val postArray = autoTranslateConfig.postArray
            return Collections.unmodifiableList(postArray ?: emptyList())
        }

    val channelTypeArray: List<Int>
        get() {
            val channelTypeArray = autoTranslateConfig.channelTypes
            return Collections.unmodifiableList(channelTypeArray ?: emptyList())
        }

    val maxRequestCount: Int
        get() = autoTranslateConfig.perRequestMaxCount

    /**
     * 国家tab中未读消息显示方式
     */
    open val countryTabTip: Int
        get() = messageShowConfig.countryTabTip

    val allianceTabTip: Int
        get() = messageShowConfig.allianceTabTip

    /**
     * Returns a copy, so callers cannot change this config's tab set. The set is filled from the
     * entry's top-level showChatTabTypes, not from MessageShowConfig.
     */
    open val showChatTabs: Set<Int>
        get() = showChatTabTypes.toSet()

    val otherTabTip: Int
        get() = messageShowConfig.otherTabTip

    /**
     * 合并消息的时间间隔
     */
    val mergerMessageInterval: Int
        get() = messageShowConfig.mergerMessageInterval

    /**
     * 显示消息上面的时间的间隔
     */
    open val messageTimeShowInterval: Int
        get() = messageShowConfig.messageTimeShowInterval

    /**
     * 上拉加载更多消息时，延迟显示新消息的时间
     */
    open val loadMoreMessageDelayShow: Int
        get() = globalConfig.loadMoreMessageDelayShow

    open val imageCacheVersion: Int
        get() = globalConfig.imageCacheVersion

    open val serverApiSecret: String?
        get() = globalConfig.serverApiSecret

    /**
     * As with postArray, a null list becomes an empty read-only list.
     */
    open val systemUserIds: List<String>
        get() {
            val ids = globalConfig.systemUserIds
            return Collections.unmodifiableList(ids ?: emptyList())
        }

    /**
     * Returns false for any channel that is not in the entry's red-dot list.
     */
    open fun isUnreadShowRedDot(channelType: Int): Boolean {
        return unreadShowRedDotByChannelType[channelType]
    }

    open fun isSendAudioEnable(channelType: Int): Boolean {
        return sendVoiceChannelTypes[channelType]
    }

    open fun isSendImageEnable(channelType: Int): Boolean {
        return sendImageChannelTypes[channelType]
    }

    /**
     * The default table is used only for channels with no configured show types. Example: an
     * unconfigured channel gives true for type 1 and false for type 2, while a channel configured
     * with [2] gives false for type 1.
     */
    open fun isMessageShowTypes(channelType: Int, messageShowType: Int): Boolean {
        return (messageShowTypeByChannelType[channelType] ?: DEFAULT_CHANNEL_MESSAGE_TYPES)[messageShowType]
    }

    /**
     * Returns null for unconfigured channels, with no fallback to the default, and hands out the
     * stored list itself.
     */
    open fun getSupportMessageShowType(channelType: Int): List<Int>? {
        return supportShowTypesByChannelType[channelType]
    }

    /**
     * The default is shared by every instance, so changing it alters the fallback for all of them.
     * It starts with only show type 1 enabled.
     */
    companion object {
        // 频道未单独配置时使用的消息显示类型
        var DEFAULT_CHANNEL_MESSAGE_TYPES: SparseBooleanArray

        init {
            DEFAULT_CHANNEL_MESSAGE_TYPES = SparseBooleanArray().apply {
                put(1, true)
            }
        }
    }
}
