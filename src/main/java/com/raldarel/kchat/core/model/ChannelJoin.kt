/*
 * Pairs a joined channel with the channel exited alongside it, or null.
 */
package com.raldarel.kchat.core.model

data class ChannelJoin(val join: ChannelBase, val exit: ChannelBase? = null)
