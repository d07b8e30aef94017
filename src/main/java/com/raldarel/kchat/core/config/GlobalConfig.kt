/*
 * Holds global chat settings: the load-more delay, image cache version, server API secret and
 * system user IDs. Gson reads the delay from android_load_more_message_delay_show and the IDs from
 * systemUserIdArray, while ints default to zero and the rest to null.
 */
package com.raldarel.kchat.core.config

import com.google.gson.annotations.SerializedName

class GlobalConfig {
    /**
     * 加载更多消息的延时显示
     */
    @SerializedName("android_load_more_message_delay_show")
    var loadMoreMessageDelayShow: Int = 0

    /**
     * 图片缓存版本
     */
    var imageCacheVersion: Int = 0

    /**
     * 服务器接口校验密钥
     */
    var serverApiSecret: String? = null

    /**
     * 系统用户ID列表
     */
    @SerializedName("systemUserIdArray")
    var systemUserIds: List<String>? = null

    override fun toString(): String {
        return "GlobalConfig{" +
                "loadMoreMessageDelayShow=" + loadMoreMessageDelayShow +
                ", imageCacheVersion=" + imageCacheVersion +
                ", serverApiSecret=" + serverApiSecret +
                ", systemUserIds=" + systemUserIds +
                '}'
    }
}
