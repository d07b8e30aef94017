/*
 * Attaches a name and picture string to a channel, with value equality.
 */
package com.raldarel.kchat.core.model

data class ChannelProperty(val channel: ChannelBase, val name: String, val pic: String)
