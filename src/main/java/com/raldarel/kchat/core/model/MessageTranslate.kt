/*
 * Holds a translated text and its language; either may be null.
 */
package com.raldarel.kchat.core.model

data class MessageTranslate(val translate: String?, val translateLanguage: String?)
