/*
 * Holds three lists of channel types, read from keys ending in TypeArray, that decide where
 * new-message badges, tab badges and unread or @ counts appear. Each list stays null when its key
 * is absent, and ChatConfig turns null into an empty list.
 */
package com.raldarel.kchat.core.config

import com.google.gson.annotations.SerializedName

class GameNotifyConfig {
    /**
     * 需要显示联盟和私聊角标的虚拟渠道类型
     */
    @SerializedName("newMessageChannelTypeArray")
    var newMessageChannelTypes: List<Int>? = null

    /**
     * 需要显示角标的Tab
     */
    @SerializedName("switchTabChannelTypeArray")
    var switchTabChannelTypes: List<Int>? = null

    /**
     * 需要显示未读数和@数的虚拟渠道类型
     */
    @SerializedName("unreadAndAtChannelTypeArray")
    var unreadAndAtChannelTypes: List<Int>? = null

    /**
     * The label reads NotifyGame rather than the class name.
     */
    override fun toString(): String {
        return "NotifyGame{" +
                "newMessageChannelTypes=" + newMessageChannelTypes +
                ", switchTabChannelTypes=" + switchTabChannelTypes +
                ", unreadAndAtChannelTypes=" + unreadAndAtChannelTypes +
                '}'
    }
}
