/*
 * Turns a join result into ChannelJoin pairs by matching each non-null joined channel against the
 * exit list through ChannelHelper.isReplaceType. The two constructors apply the same rules to a
 * protobuf JoinChannelRet or to plain ChannelBase lists. Null entries are skipped, and each pair
 * holds new ChannelBase objects built from id and type.
 */
package com.raldarel.kchat.core.model

import com.raldarel.kchat.core.model.helper.ChannelHelper
import com.alritra.chat.protobuf.channel.JoinChannelRet

class ChannelJoinList {

    val channels = mutableListOf<ChannelJoin>()

    constructor(data: JoinChannelRet?) {
        data?.joinResultListList?.let { list ->
            list.forEach {
                it?.run {
                    val join = ChannelBase(channelId, channelType)

                    var exitChannel: ChannelBase? = null
                    // 找到 exit 对应的 key
                    data.exitListList?.takeIf { exitList -> exitList.isNotEmpty() }?.let { exitList ->
                        exitList.forEach { channel ->
                            channel?.let { exit ->
                                if (ChannelHelper.isReplaceType(channelType, exit.getChannelType())) {
                                    // Later matches overwrite earlier ones, so with two
                                    // replaceable exits the last one listed is paired.
                                    exitChannel = ChannelBase(exit.channelId, exit.channelType)
                                }
                            }
                        }
                        // add returns true, so this let never yields null and the elvis fallback
                        // runs only for a null or empty exit list. With no match, the join still
                        // gets a null exit.
                        channels.add(ChannelJoin(join, exitChannel))
                    } ?: channels.add(ChannelJoin(join))
                }
            }
        }
    }

    constructor(joinList: List<ChannelBase?>?, exitList: List<ChannelBase?>?) {
        joinList?.forEach { j ->
            j?.let {
                val join = ChannelBase(j.channelId, j.channelType)

                var exitChannel: ChannelBase? = null
                exitList?.takeIf { list -> list.isNotEmpty() }?.let {
                    it.forEach { channel ->
                        channel?.let { exit ->
                            if (ChannelHelper.isReplaceType(j.channelType, exit.channelType)) {
                                exitChannel = ChannelBase(exit.channelId, exit.channelType)
                            }
                        }
                    }
                    channels.add(ChannelJoin(join, exitChannel))
                } ?: channels.add(ChannelJoin(join))
            }
        }
    }
}
