/*
 * Holds auto-translate settings that Gson reads from snake_case keys: how many recent messages to
 * show or fetch, the translation channel types, the per-request cap and the ending message types.
 * Fields missing from the JSON keep their defaults, which are zero counts, a cap of five and null
 * lists.
 */
package com.raldarel.kchat.core.config

import com.google.gson.annotations.SerializedName

/**
 * 发送信息自动翻译
 */

class AutoTranslateConfig {
    /**
     * 进入键盘时，显示多少条最近聊天记录
     */
    @SerializedName("enter_chat_view_count")
    var enterChatViewCount = 0

    /**
     * 获取最近聊天记录条数
     */
    @SerializedName("history_count")
    var historyCount = 0

    /**
     * 翻译渠道
     */
    @SerializedName("channel_type_array")
    var channelTypes: List<Int>? = null

    /**
     * 每次请求翻译的最大条数
     */
    @SerializedName("max_count_per_request")
    var perRequestMaxCount = 5

    /**
     * 结尾消息类型
     */
    @SerializedName("post_array")
    var postArray: List<Int>? = null

    /**
     * The label reads MessageAutoTranslate rather than the class name.
     */
    override fun toString(): String {
        return "MessageAutoTranslate{" +
                "channelTypes=" + channelTypes +
                ", enterChatViewCount=" + enterChatViewCount +
                ", historyCount=" + historyCount +
                ", perRequestMaxCount=" + perRequestMaxCount +
                ", postArray=" + postArray +
                '}'
    }
}
