package com.raldarel.kchat.core.config

import java.util.Collections

import kotlin.ranges.coerceAtLeast

/**
 * 对外接口类
 */
class ChatConfig(configEntry: ChatConfigEntry?) {

    /**
     * Every section accepts a null entry. The sub-configs and the fallbacks below build defaults,
     * so no getter here has to null-check configEntry.
     */
    private val contactConfig = ContactConfig(configEntry)
    private val messageConfig = MessageConfig(configEntry)
    private val inputConfig = InputConfig(configEntry)
    /**
     * An absent section becomes a default-constructed object, so reads see its initial field
     * values rather than null.
     */
    private val keyboardConfig = configEntry?.keyboardConfig ?: KeyboardConfig()
    private val userSetting = configEntry?.userSetting ?: UserSetting()
    private val gameNotifyConfig = configEntry?.notifyGame ?: GameNotifyConfig()
    private val urlConfig = configEntry?.url ?: UrlConfig()
    private val log = configEntry?.log ?: LogInfo()

    //***** contact start *****//

    /**
     * 私信列表数量
     * @return 联系人列表显示数量
     */
    val contactListLimitCount: Int
        get() = contactConfig.getContactListLimitCount()

    //***** contact end *****//


    //***** message start *****//

    /**
     * 消息可撤回时间，超出时间不可撤回
     * @return 撤回时间限制时长
     */
    val canWithdraw: Long
        get() = messageConfig.canWithdraw

    /**
     * 消息可编辑时间，超出时间不可编辑
     * @return 编辑时间限制时长
     */
    val canEdit: Long
        get() = messageConfig.canEdit

    val audioMaxDuration: Int
        get() = messageConfig.audioMaxDuration

    /**
     * 最多可同时选择的会话数量
     * @return 最多可同时选择的会话数量
     */
    val maxSelectChannelCount: Int
        get() = messageConfig.maxSelectChannelCount

    /**
     * 多选转发，最多可同时选择的消息数量
     * @return 最多可同时选择的消息数量
     */
    val maxSelectMessageCount: Int
        get() = messageConfig.maxSelectMessageCount

    /**
     * 在进入键盘时，最近聊天记录需要展示的条数
     *
     * @return 历史记录需要显示的条数
     */
    val historyCount: Int
        get() = messageConfig.historyCount

    /**
     * @return 进入聊天界面时显示的聊天记录条数
     */
    val chatViewCount: Int
        get() = messageConfig.chatViewCount

    /**
     * @return 已翻译内容在输入框显示，的展示消息状态类型
     */
    val postArray: List<Int>
        get() = messageConfig.postArray

    /**
     * @return 消息翻译，支持的渠道类型
     */
    val channelTypeArray: List<Int>
        get() = messageConfig.channelTypeArray

    /**
     * @return 消息每次请求翻译的数量
     */
    val maxRequestCount: Int
        get() = messageConfig.maxRequestCount

    /**
     * 国家频道页角标显示内容
     * @see MessageConfig.countryTabTip
     * @return 国家频道页角标显示内容
     */
    val countryTabTip: Int
        get() = messageConfig.countryTabTip

    /**
     * 工会频道页角标显示内容
     * @see MessageConfig.allianceTabTip
     * @return 工会频道页角标显示内容
     */
    val allianceTabTip: Int
        get() = messageConfig.allianceTabTip

    /**
     * 支持显示的频道列表
     * @return 支持显示的频道列表
     */
    val showChatTabs: Set<Int>
        get() = messageConfig.showChatTabs

    /**
     * 其他聊天频道，角标显示时机
     * @see MessageConfig.otherTabTip
     * @return 其他聊天角标显示策略
     */
    val otherTabTip: Int
        get() = messageConfig.otherTabTip

    /**
     * 同一个用户的两条消息发送间隔超过多少秒后，IM消息体需间隔一段距离
     *
     * @return 多少秒的用户发言间隔
     */
    val mergerMessageInterval: Int
        get() = messageConfig.mergerMessageInterval

    /**
     * 同一个用户的两条消息发送间隔超过多少秒后，IM消息体内显示发送时间
     *
     * @return 多少秒的用户发言间隔
     */
    val messageTimeShowInterval: Int
        get() = messageConfig.messageTimeShowInterval

    /**
     * 向服务器请求历史消息的时机, 当消息滚动顶部之后，延迟指定时间拉取
     *
     * @return 加载更多消息的延时时长
     */
    val loadMoreMessageDelayShow: Int
        get() = messageConfig.loadMoreMessageDelayShow

    /**
     * 图片消息显示缓存版本
     * @see MessageConfig.imageCacheVersion
     * @return 图片消息显示缓存版本
     */
    val imageCacheVersion: Int
        get() = messageConfig.imageCacheVersion

    /**
     * 服务器api交互密钥
     * @return 服务器api交互密钥
     */
    val serverApiSecret: String
        get() {
            // A config without a secret falls back to a fixed literal, so this getter never
            // returns null.
            var secret = messageConfig.serverApiSecret
            if (secret == null) {
                secret = "YOUR_SERVER_API_SECRET"
            }
            return secret
        }

    /**
     * 指定系统聊天用户，当且仅当指定为系统用户，才显示系统消息的相关样式
     * @return 系统用户列表
     */
    val systemUserIds: List<String>
        get() = messageConfig.systemUserIds

    /**
     * 是否支持发送音频
     * @see MessageConfig.isSendAudioEnable
     * @return 是否支持
     */
    fun isSendAudioEnable(channelType: Int): Boolean {
        return messageConfig.isSendAudioEnable(channelType)
    }

    /**
     * 是否支持发送图片
     * @see MessageConfig.isSendImageEnable
     * @return 是否支持
     */
    fun isSendImageEnable(channelType: Int): Boolean {
        return messageConfig.isSendImageEnable(channelType)
    }

    /**
     * 是否允许指定渠道显示指定的消息
     * @see MessageConfig.isMessageShowTypes
     * @return 是否允许显示
     */
    fun isMessageShowTypes(channelType: Int, messageShowType: Int): Boolean {
        return messageConfig.isMessageShowTypes(channelType, messageShowType)
    }

    /**
     * 获得指定虚拟聊天频道，支持的信息布局类型
     * @see MessageConfig.getSupportMessageShowType
     * @return 支持的信息布局类型
     */
    fun getSupportMessageShowType(channelType: Int): List<Int>? {
        return messageConfig.getSupportMessageShowType(channelType)
    }

    /**
     * 返回当前类型的聊天频道，未读消息，是否以红点的形式显示
     * @see MessageConfig.isUnreadShowRedDot
     * @return 是否以红点形式显示未读消息
     */
    fun isUnreadShowRedDot(channelType: Int): Boolean {
        return messageConfig.isUnreadShowRedDot(channelType)
    }

    //***** message end *****//


    //***** input start *****//

    /**
     * @see InputConfig.getCharacterCount
     */
    fun getCharacterCount(channelType: Int): Int {
        // A channel without its own limit gets ChatLimit.DEFAULT inside InputConfig.
        return inputConfig.getCharacterCount(channelType)
    }

    /**
     * @see InputConfig.getFrequency
     */
    fun getFrequency(channelType: Int): Int {
        return inputConfig.getFrequency(channelType)
    }

    /**
     * @see InputConfig.getLordLevel
     */
    fun getLordLevel(channelType: Int): Int {
        return inputConfig.getLordLevel(channelType)
    }

    //***** input end *****//


    //***** keyboard start *****//

    /**
     * 键盘高度比例，不低于0.2
     * @return 键盘高度的比例
     */
    fun getMinKeyboardRadio(): Float {
        // Only a floor is applied. A configured 0.1 reads as 0.2, while 0.5 is returned unchanged.
        return keyboardConfig.minRadio.coerceAtLeast(0.2f)
    }

    /**
     * 键盘高度比例，不低于0.75
     *
     * @return 键盘高度的比例
     */
    fun getMaxKeyboardRadio(): Float {
        // Only a floor is applied. A configured 0.5 reads as 0.75, while 0.9 is returned
        // unchanged.
        return keyboardConfig.maxRadio.coerceAtLeast(0.75f)
    }

    //***** keyboard end *****//


    //***** user setting start *****//

    /**
     * 置顶的频道集合
     * @return 置顶频道集合
     */
    val topChannel: Map<String, SettingInfo>
        get() = if (userSetting.topChannel == null) {
            // A missing map reads as empty, never null, so callers can look up keys without
            // checks.
            emptyMap()
        } else {
            // This wraps rather than copies, so later changes to userSetting's map show through
            // this read-only view.
            Collections.unmodifiableMap(userSetting.topChannel)
        }

    /**
     * 免打扰的频道集合
     * @return 免打扰的频道集合
     */
    val noDisturb: Map<String, SettingInfo>
        get() = if (userSetting.noDisturb == null) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(userSetting.noDisturb)
        }

    //***** user setting end *****//


    //***** game notify start *****//

    /**
     * 消息角标通知显示
     * @return 需要显示联盟和私聊角标的虚拟渠道类型
     */
    val newMessageChannel: List<Int>
        get() = if (gameNotifyConfig.newMessageChannelTypes == null) {
            // An absent list comes back empty instead of null, so callers can iterate it directly.
            Collections.unmodifiableList(emptyList())
        } else {
            // This is a read-only view of the parsed list. Mutating it through a cast throws
            // UnsupportedOperationException.
            Collections.unmodifiableList(gameNotifyConfig.newMessageChannelTypes)
        }

    /**
     * Tab角标通知
     * @return 需要显示角标的Tab
     */
    val switchTabChannel: List<Int>
        get() = if (gameNotifyConfig.switchTabChannelTypes == null) {
            Collections.unmodifiableList(emptyList())
        } else {
            Collections.unmodifiableList(gameNotifyConfig.switchTabChannelTypes)
        }

    /**
     * @return 需要显示未读数和@数的虚拟渠道类型
     */
    val unreadAndAtChannel: List<Int>
        get() = if (gameNotifyConfig.unreadAndAtChannelTypes == null) {
            Collections.unmodifiableList(emptyList())
        } else {
            Collections.unmodifiableList(gameNotifyConfig.unreadAndAtChannelTypes)
        }

    //***** game notify end *****//


    //***** log start *****//

    /**
     * @return 本地日志数据库，强制升级版本
     */
    val debugDBVersion: Int
        get() = log.debugDBVersion

    /**
     * @return 日志级别
     */
    val logLevel: Int
        get() = log.logLevel

}
