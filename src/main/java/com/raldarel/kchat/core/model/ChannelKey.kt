/*
 * Gives channels value equality on id and type, with a matching hash, for use as map keys. Two
 * null ids count as equal, and subclasses never equal this class.
 */
package com.raldarel.kchat.core.model

import java.util.Objects

class ChannelKey(val channelId: String?, val channelType: Int) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ChannelKey
        if (channelId != that.channelId
            || channelType != that.channelType
        ) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(channelId, channelType)
    }
}
