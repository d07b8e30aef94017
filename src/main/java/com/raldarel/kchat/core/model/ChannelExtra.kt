/*
 * Holds read-only channel name and ids; the prefixed getters prepend fixed tags, giving "1_null"
 * when iconId is null.
 */
package com.raldarel.kchat.core.model

class ChannelExtra {
    var name: String? = null
        private set
    var iconId: String? = null
        private set
    var backgroundId: String? = null
        private set

    val prefixIconId: String
        get() = "1_" + iconId

    val prefixBackgroundId: String
        get() = "3_" + backgroundId
}
