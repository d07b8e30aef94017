/*
 * Indexes input limits by integer channel type, and each getter reads that channel's ChatLimit, or
 * ChatLimit.DEFAULT when none is stored.
 */
package com.raldarel.kchat.core.config

import android.util.SparseArray

import com.raldarel.chat.common.helper.ObjectHelper

internal class InputConfig(settingEntry: ChatConfigEntry?) {

    /**
     * This is filled only in init and only read afterward.
     */
    private val limit = SparseArray<ChatLimit>()

    init {
        val chatLimit = settingEntry?.chatLimit
        if (chatLimit != null) {
            for ((key, value) in chatLimit) {
                // Entries with a null key or value are skipped, so that channel falls back to the
                // default.
                if (key == null) {
                    continue
                }
                if (value == null) {
                    continue
                }

                limit.put(ObjectHelper.intValueOf(key), value)
            }
        }
    }

    fun getCharacterCount(channelType: Int): Int {
        // For example, channel 3 with no entry yields DEFAULT, so this returns 200.
        val chatLimit = limit.get(channelType) ?: ChatLimit.DEFAULT
        return chatLimit.characterCount
    }

    fun getFrequency(channelType: Int): Int {
        val chatLimit = limit.get(channelType) ?: ChatLimit.DEFAULT
        return chatLimit.frequency
    }

    fun getLordLevel(channelType: Int): Int {
        val chatLimit = limit.get(channelType) ?: ChatLimit.DEFAULT
        return chatLimit.lordLevel
    }

}
