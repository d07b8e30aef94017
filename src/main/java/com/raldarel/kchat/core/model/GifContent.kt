/*
 * Content with a fixed language key, the same one EmojiContent uses, so both produce identical
 * text.
 */
package com.raldarel.kchat.core.model

internal class GifContent : LanguageContent("AlriTraChat00099")
