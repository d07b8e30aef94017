/*
 * Holds settings, mapped by Gson, for how unread counts appear on the country, alliance and other
 * tabs, and for the intervals used to merge messages and show times. MessageConfig exposes these
 * values through its getters. The annotations, not the field names, must match the incoming JSON
 * keys.
 */
package com.raldarel.kchat.core.config

import com.google.gson.annotations.SerializedName

/**
 * 消息显示配置
 */
class MessageShowConfig {

    @SerializedName("country_tab_tip")
    var countryTabTip = 0

    @SerializedName("alliance_tab_tip")
    var allianceTabTip = 0

    @SerializedName("other_tab_tip")
    var otherTabTip = 0

    /**
     * 合并消息的时间间隔
     */
    @SerializedName("mergeMessageTimeInterval")
    var mergerMessageInterval = 0

    /**
     * 显示消息上面的时间的间隔
     */
    @SerializedName("intervalForShowMessageTime")
    var messageTimeShowInterval = 0

    /**
     * This list is left out of toString.
     */
    @SerializedName("showChatTabTypes")
    var showChatTabTypes: List<Int>? = null

    override fun toString(): String {
        return "MessageShow{" +
                "countryTabTip=" + countryTabTip +
                ", allianceTabTip=" + allianceTabTip +
                ", otherTabTip=" + otherTabTip +
                ", mergerMessageInterval=" + mergerMessageInterval +
                ", messageTimeShowInterval=" + messageTimeShowInterval +
                '}'.toString()
    }
}
