/*
 * Records whether something is clickable and its click parameter, keeping the flag as 0/1 for JSON
 * and reading it back as a Boolean.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose
import com.raldarel.chat.common.helper.ObjectHelper

open class ClickInfo {
    @Expose
    var clickParam = ""
        private set

    // 1 == clickable
    @Expose
    private var canClick = 0

    /**
     * Only exactly 1 counts; a stored 2 reads as false.
     */
    val isCanClick: Boolean
        get() = canClick == 1

    constructor()
    constructor(canClick: Boolean, clickParam: String) {
        this.canClick = if (canClick) 1 else 0
        this.clickParam = clickParam
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the same runtime class, so a subclass instance never equals a plain ClickInfo.
        if (o == null || javaClass != o.javaClass) return false
        val clickInfo = o as ClickInfo
        return canClick == clickInfo.canClick && clickParam == clickInfo.clickParam
    }

    override fun hashCode(): Int {
        return ObjectHelper.hash(canClick, clickParam)
    }
}
