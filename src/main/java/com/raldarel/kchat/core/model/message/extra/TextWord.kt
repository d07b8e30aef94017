/*
 * Holds one piece of message text, a numeric text type and a color, on top of the click data
 * inherited from ClickInfo; only the @Expose fields are kept by a Gson instance built to require
 * that annotation. Two words are equal only when the ClickInfo part matches, the runtime classes
 * match and all three fields match, and hashCode mixes the same values.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose
import com.raldarel.chat.common.helper.ObjectHelper

open class TextWord : ClickInfo {
    @Expose
    var text = ""

    @Expose
    var textType = 1

    @Expose
    var textColor = ""

    /**
     * Sets the same defaults as the field initializers, type 1 and empty strings, and gives Gson a
     * no-argument constructor to use when deserializing.
     */
    constructor() {
        text = ""
        textType = 1
        textColor = ""
    }

    constructor(text: String, textType: Int, textColor: String) {
        this.text = text
        this.textType = textType
        this.textColor = textColor
    }

    constructor(text: String, textType: Int, textColor: String, canClick: Boolean, clickParam: String) : super(
        canClick,
        clickParam
    ) {
        this.text = text
        this.textType = textType
        this.textColor = textColor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using `is` means a TitleInfo and a TextWord holding the
        // same values are never equal.
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false
        val wordItem = other as TextWord

        return textType == wordItem.textType && text == wordItem.text && textColor == wordItem.textColor
    }

    override fun hashCode(): Int {
        // Combines the parent hash with the same three fields that equals compares, so equal words
        // hash alike.
        return ObjectHelper.hash(super.hashCode(), text, textType, textColor)
    }
}
