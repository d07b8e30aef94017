/*
 * Adds a single end time, a Long defaulting to 0, to a TextWord; equality requires the same class,
 * equal TextWord state and the same end time.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose
import com.raldarel.chat.common.helper.ObjectHelper

open class EndTimeInfo : TextWord {
    @Expose
    var endTime: Long = 0
        private set

    constructor()
    /**
     * Only sets the time; the TextWord fields keep what its no-argument constructor gives.
     */
    constructor(endTime: Long) {
        this.endTime = endTime
    }

    constructor(
        endTime: Long,
        text: String,
        textType: Int,
        textColor: String
    ) : super(text, textType, textColor) {
        this.endTime = endTime
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false
        val that = o as EndTimeInfo
        return endTime == that.endTime
    }

    override fun hashCode(): Int {
        return ObjectHelper.hash(super.hashCode(), endTime)
    }
}
