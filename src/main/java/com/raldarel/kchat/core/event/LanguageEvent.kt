package com.raldarel.kchat.core.event

/**
 * The UI language was loaded or switched; language is the current language code.
 */
class LanguageEvent(val language: String?) {

    override fun toString(): String {
        return "LanguageEvent{language=" + language + "}"
    }
}
