/*
 * Holds the topChannel and noDisturb maps of SettingInfo, keyed by string; either map may be null.
 */
package com.raldarel.kchat.core.config

class UserSetting {
    var topChannel: Map<String, SettingInfo>? = null
    var noDisturb: Map<String, SettingInfo>? = null
}
