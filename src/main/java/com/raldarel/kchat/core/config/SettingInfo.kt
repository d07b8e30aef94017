/*
 * Records one channel setting: its id, type, operation code and time.
 */
package com.raldarel.kchat.core.config

class SettingInfo {
    var channelId: String? = null
    var channelType = 0
    var operation = 0
    var time: Long = 0
}
