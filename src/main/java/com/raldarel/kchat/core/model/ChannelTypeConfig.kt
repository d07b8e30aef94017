/*
 * Settings for one channel type; isUserSelectGroup holds only when userSelectGroup is positive, so
 * zero and negatives read false.
 */
package com.raldarel.kchat.core.model

data class ChannelTypeConfig(
    val channelType: Int,
    val joinByType: Boolean,
    val exclusiveGroup: Int,
    val maxUserNum: Int,
    val name: String,
    val selectName: String,
    val portraitUrl: String,
    val userSelectGroup: Int
) {
    val isUserSelectGroup
        get() = userSelectGroup > 0
}
