/*
 * Stores a built `CharSequence` together with the hash of the language it was built under. It
 * counts as invalid when empty or when `LanguageManager`'s language hash has changed since
 * `updateCache`; a null language hashes as 0.
 */
package com.raldarel.chatui.view.span

import com.raldarel.chatui.language.LanguageManager

class CharSequenceCache {
    private var langHashcode = 0
    var cache: CharSequence? = null
        private set

    val isInvalid: Boolean
        get() = if (cache == null) {
            true
        } else langHashcode != (LanguageManager.getInstance().language?.hashCode() ?: 0)

    fun updateCache(text: CharSequence?) {
        this.cache = text
        this.langHashcode = LanguageManager.getInstance().language?.hashCode() ?: 0
    }

    fun markInvalid() {
        this.cache = null
        this.langHashcode = 0
    }
}
