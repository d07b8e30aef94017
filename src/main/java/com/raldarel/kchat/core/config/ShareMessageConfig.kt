/*
 * Share limits, where a default instance caps channel selection at 9.
 */
package com.raldarel.kchat.core.config

/**
 * 分享
 */
class ShareMessageConfig {

    val selectMaxChannelCount = 9
}
