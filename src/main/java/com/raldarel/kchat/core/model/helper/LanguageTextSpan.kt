/*
 * Text span whose text is the current-language string for a key, always marked language-dependent.
 */
package com.raldarel.kchat.core.model.helper

import com.raldarel.chatui.language.LanguageManager

class LanguageTextSpan(private val key: String) : TextSpan {

    override fun getText(): CharSequence {
            return LanguageManager.getLangKey(key)
        }

    override fun dependLang(): Boolean {
        return true
    }
}
