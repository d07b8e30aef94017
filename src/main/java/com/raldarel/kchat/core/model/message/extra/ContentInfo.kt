/*
 * Extends TextWord with two optional lists of TextWord entries, special words and replace words,
 * set only through the constructors and read by MessageInfoExtra.isCustomMessage. The constructors
 * that reach a TextWord constructor pass an empty string as the inherited text, and equality and
 * hash combine the inherited TextWord state with both lists.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose
import com.raldarel.chat.common.helper.ObjectHelper

open class ContentInfo : TextWord {
    @Expose
    var specialWords: List<TextWord>? = null
        private set

    @Expose
    var replaceWords: List<TextWord>? = null
        private set

    /**
     * Leaves the inherited TextWord fields to TextWord's no-argument constructor.
     */
    constructor(specialWords: List<TextWord>?, replaceWords: List<TextWord>?) {
        this.specialWords = specialWords
        this.replaceWords = replaceWords
    }

    constructor(
        textType: Int,
        textColor: String,
        specialWords: List<TextWord>?,
        replaceWords: List<TextWord>?
    ) : super("", textType, textColor) {
        this.specialWords = specialWords
        this.replaceWords = replaceWords
    }

    constructor(
        textType: Int,
        textColor: String,
        canClick: Boolean,
        clickParam: String,
        specialWords: List<TextWord>?,
        replaceWords: List<TextWord>?
    ) : super("", textType, textColor, canClick, clickParam) {
        this.specialWords = specialWords
        this.replaceWords = replaceWords
    }


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        // Lists compare element by element, so order matters and a null list differs from an empty
        // one.
        if (!super.equals(o)) return false
        val that = o as ContentInfo
        return specialWords == that.specialWords && replaceWords == that.replaceWords
    }

    override fun hashCode(): Int {
        return ObjectHelper.hash(super.hashCode(), specialWords, replaceWords)
    }
}
