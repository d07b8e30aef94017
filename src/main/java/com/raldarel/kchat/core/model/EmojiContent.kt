/*
 * Content whose main, conversation and float text is one fixed language-keyed string.
 */
package com.raldarel.kchat.core.model

internal class EmojiContent : LanguageContent("AlriTraChat00099")
