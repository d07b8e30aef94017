package com.raldarel.kchat.core.config

import com.google.gson.annotations.SerializedName

/**
 * 聊天详细配置
 */
class ChatConfigEntry {
    /**
     * 全局配置
     */
    var global: GlobalConfig? = null

    /**
     * 联系人列表
     */
    var contactList: ContactList? = null

    /**
     * 聊天消息
     */
    var messageShow: MessageShowConfig? = null

    /**
     * 可显示的频道页
     */
    var showChatTabTypes: List<Int>? = null

    /**
     * 输入框长度和可发言时间间隔限制
     */
    var chatLimit: Map<String, ChatLimit>? = null

    /**
     * 可发送消息的音频类型频道
     */
    var enableSendAudio: Map<String, Int>? = null

    /**
     * 可发送消息的图片类型频道
     */
    var enableSendImage: Map<String, Int>? = null

    /**
     * 频道消息类型
     */
    var channelMessageShowTypes: Map<String, List<Int>>? = null

    /**
     * 键盘配置项
     */
    var keyboardConfig: KeyboardConfig? = null

    /**
     * 聊天消息撤回配置
     */
    var withdraw: RecallMessageConfig? = null

    /**
     * 用户设置
     */
    var userSetting: UserSetting? = null

    /**
     * 游戏分享消息
     */
    var gameShareMessage: ShareMessageConfig? = null

    /**
     * 游戏中通知配置项
     */
    var notifyGame: GameNotifyConfig? = null

    /**
     * 红点渠道
     */
    @SerializedName("redDotChannelTypes")
    var redDotChannelTypes: List<Int>? = null

    /**
     * URL
     */
    var url: UrlConfig? = null

    /**
     * LOG
     */
    var log: LogInfo? = null

    /**
     * 消息多选
     */
    var forwardMessage: ForwardMessageConfig? = null

    /**
     * 消息翻译
     */
    @SerializedName("message_auto_translate")
    var autoTranslate: AutoTranslateConfig? = null

    /**
     * 语音消息
     */
    var audioMessage: AudioMessageConfig? = null
}
