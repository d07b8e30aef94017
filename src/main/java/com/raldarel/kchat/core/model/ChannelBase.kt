/*
 * Identifies a channel by id and type. The key is built once from them at construction, so bases
 * with equal id and type have equal keys, including those made by the copy constructor.
 */
package com.raldarel.kchat.core.model

open class ChannelBase(val channelId: String?, val channelType: Int) {
    var extra: ChannelExtra? = null
        private set
    val key: ChannelKey

    constructor(base: ChannelBase) : this(base.channelId, base.channelType) {}

    init {
        key = ChannelKey(channelId, channelType)
    }

    override fun toString(): String {
        return "ChannelBase{" +
                "channelId='" + channelId + '\'' +
                ", channelType=" + channelType +
                ", extra=" + extra +
                '}'
    }
}
