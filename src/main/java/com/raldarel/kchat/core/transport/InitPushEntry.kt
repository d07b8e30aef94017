/*
 * Bundles the data of an initial push: channels with their type configs and properties, users
 * keyed by long id in a LongSparseArray, and the current user's property, which may be null.
 * toString prints each list through Arrays.toString on its own labelled line, then appends the
 * users and the property using their own toString.
 */
package com.raldarel.kchat.core.transport

import androidx.collection.LongSparseArray
import com.raldarel.chat.common.model.UserInfo
import com.raldarel.kchat.core.model.ChannelBase
import com.raldarel.kchat.core.model.ChannelProperty
import com.raldarel.kchat.core.model.ChannelTypeConfig
import com.raldarel.kchat.core.model.UserProperty
import java.util.Arrays

data class InitPushEntry(
    val channels: List<ChannelBase>,
    val channelTypeConfigs: List<ChannelTypeConfig>,
    val channelProperties: List<ChannelProperty>,
    val users: LongSparseArray<UserInfo>,
    val currentUserProperty: UserProperty?
) {

    override fun toString(): String {
        val buffer = StringBuffer("InitPushEntry{\n")
        buffer.append("channels=").append(Arrays.toString(channels.toTypedArray()))
            .append("\n, channelTypeConfigs=").append(Arrays.toString(channelTypeConfigs.toTypedArray()))
            .append("\n, channelProperties=").append(Arrays.toString(channelProperties.toTypedArray()))
            .append("\n, users=").append(users)
            .append("\n, currentUserProperty=").append(currentUserProperty)
            .append("\n}")
        return buffer.toString()
    }

}
